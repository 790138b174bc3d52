/*
 * Holds one logistics company's prices and addresses so it can be offered as a choice in a bottom
 * picker, where getChooseTitle supplies its name as the label. airWay and seaWay are looked up
 * lazily from addrList by tagType and kept in their backing fields once found.
 */
package ph.com.TelbeBex.www.business.express

import android.text.TextUtils
import ph.com.TelbeBex.www.view.dialog.choose.BottomChooseBean

class ExpressCompanyBean : BottomChooseBean {

    var id = 0L
    var name: String? = null
    var priceH: String? = null
    var priceK: String? = null
    var addrList: List<CompanyAddress>? = null

    get() {
        return field
    }

    //空运
    var airWay: CompanyAddress? = null
    get() {
        // Takes the first address tagged AirWayType and stores it, so later reads skip the scan.
        // If nothing matches, the field stays null and the list is scanned again on each read. A
        // stored value is kept even if addrList is replaced later.
        if (field == null) {
            addrList?.run {
                for (address in this) {
                    if (address.tagType == AirWayType) {
                        field = address
                        break
                    }
                }
            }
        }
        return field
    }

    //海运
    var seaWay: CompanyAddress? = null
    get() {
        // Same lookup as airWay but for SeaWayType: the first match is stored, and a miss leaves
        // null so the next read scans again.
        if (field == null) {
            addrList?.run {
                for (address in this) {
                    if (address.tagType == SeaWayType) {
                        field = address
                        break
                    }
                }
            }
        }
        return field
    }

    var gmtCreate: Long = 0

    override fun getChooseTitle(): String? {
        return name
    }

    class CompanyAddress {
        var address: String? = null
        var cityName: String? = null
        var id: Long = 0
        var name: String? = null
        var phone: String? = null
        var priceInfo: String? = null
        var telegram: String? = null
        var tagType: Int = 0

        fun getAddressDetail(): String {
            // Puts the city first with a space when it is present, e.g. "Manila" and "Pier 4" give
            // "Manila Pier 4". An empty or null city yields just the address.
            val sb = StringBuilder()
            if (!TextUtils.isEmpty(cityName)) {
                sb.append(cityName)
                sb.append(" ")
            }
            sb.append(address)
            return sb.toString()
        }
    }


    companion object {
        /**
         * These are the tagType values that airWay and seaWay compare against.
         */
        val AirWayType = 10
        val SeaWayType = 20
    }
}
