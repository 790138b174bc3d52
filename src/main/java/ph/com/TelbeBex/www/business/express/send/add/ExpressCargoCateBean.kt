/*
 * Models a cargo category that can hold child categories. It gives its localized name to both the
 * bottom-choose list and the picker, and builds a price-per-spec label for a chosen transport
 * mode. It moves between components as a Parcelable whose write and read orders mirror each other
 * field for field.
 */
package ph.com.TelbeBex.www.business.express.send.add

import android.os.Parcel
import android.os.Parcelable

import com.contrarywind.interfaces.IPickerViewData

import ph.com.TelbeBex.www.FreshContext
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.utils.StringUtil
import ph.com.TelbeBex.www.view.dialog.choose.BottomChooseBean

class ExpressCargoCateBean(
    var id: Long = 0,
    var nameZh: String? = null,
    var nameEn: String? = null,
    var sort: Int = 0,
    var gmtCreate: Long = 0,
    var parentId: Long = -1,
    var type: Int = 0,
    var specZh: String,//规格
    var specEn: String,//规格
    var priceK: String,//k空运单价
    var priceH: String
) : Parcelable, BottomChooseBean, IPickerViewData {

    /**
     * Not written to the parcel, so a parceled copy comes back with null children.
     */
    var children: MutableList<ExpressCargoCateBean>? = null

    val name: String
        get() = StringUtil.getLanText(nameZh, nameEn) ?: ""

    fun getSpec(isAirWay: Boolean): String {
        // Air way uses priceK, otherwise priceH; the label is that price formatted through
        // money_suffix, then a slash, then the localized spec.
        val decimalString = StringUtil.getDecimalString(if (isAirWay) priceK else priceH)
        return FreshContext.getContext().getString(R.string.money_suffix, decimalString) +
            "/" + StringUtil.getLanText(specZh, specEn)
    }

    override fun getChooseTitle(): String = name

    override fun getPickerViewText(): String = name

    override fun describeContents(): Int = 0

    /**
     * Write order must match the read order in createFromParcel; swapping two writes of the same
     * type would silently mix values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(nameZh)
        dest.writeString(nameEn)
        dest.writeInt(sort)
        dest.writeLong(gmtCreate)
        dest.writeLong(parentId)
        dest.writeInt(type)
        dest.writeString(specZh)
        dest.writeString(specEn)
        dest.writeString(priceK)
        dest.writeString(priceH)
    }

    companion object CREATOR : Parcelable.Creator<ExpressCargoCateBean> {
        override fun createFromParcel(parcel: Parcel): ExpressCargoCateBean =
            ExpressCargoCateBean(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<ExpressCargoCateBean?> = arrayOfNulls(size)
    }
}
