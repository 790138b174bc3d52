/*
 * Holds one user address record that moves between Android components as a Parcelable, and derives
 * display data from it. The tag type code picks a tag bean from two tag lists, each cached in its
 * own field. City lookup and the detail string come from the stored city and address fields, and
 * parcel writing and the nested Creator must keep one field order.
 */
package ph.com.TelbeBex.www.business.address

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import ph.com.TelbeBex.www.base.model.CityBean

class AddressBean(
    var id: Long = 0,
    var userId: Long = 0,
    var name: String? = null,
    var phone: String? = null,
    var telegram: String? = null,
    var cityId: Long = 0,
    var cityName: String? = null,
    var region: String? = null,
    var address: String? = null,
    var tagType: Int = 0,
    var defOn: Int = 0,
    var gmtCreate: Long = 0,
    var gmtUpdate: Long = 0,
) : Parcelable {
    var tagItemBean: AddressTagBean? = null
    var tagAddBean: AddressTagBean? = null
    /**
     * Maps tagType 10, 20 and 30 to itemTag() indexes 2, 1 and 0, and any other code gets a new
     * default AddressTagBean. The result stays in tagItemBean, so a later change to tagType is not
     * seen until that field is set back to null.
     */
    fun currentItemTag(): AddressTagBean {
        if (tagItemBean == null) {
            when (tagType) {
                10 -> tagItemBean = AddressTagBean.itemTag()[2]
                20 -> tagItemBean = AddressTagBean.itemTag()[1]
                30 -> tagItemBean = AddressTagBean.itemTag()[0]
            }
            if (tagItemBean == null) {
                tagItemBean = AddressTagBean()
            }
        }

        return tagItemBean!!
    }
    /**
     * Same mapping as currentItemTag but over addTag(), cached separately in tagAddBean.
     */
    fun currentAddTag(): AddressTagBean {
        if (tagAddBean == null) {
            when (tagType) {
                10 -> tagAddBean = AddressTagBean.addTag()[2]
                20 -> tagAddBean = AddressTagBean.addTag()[1]
                30 -> tagAddBean = AddressTagBean.addTag()[0]
            }
            if (tagAddBean == null) {
                tagAddBean = AddressTagBean()
            }
        }
        return tagAddBean!!
    }
    /**
     * Returns the first entry whose id equals cityId, or null for an empty list or no match.
     */
    fun getCity(list: List<CityBean>): CityBean? {
        for (bean in list) {
            if (bean.id == cityId) {
                return bean
            }
        }
        return null
    }
    /**
     * Empty or null region and city are skipped along with their trailing space, so region "R",
     * city "C" and address "X" give "R C X", and no region gives "C X".
     */
    fun getAddressDetail(): String {
        val builder = StringBuilder()
        if (!TextUtils.isEmpty(region)) {
            builder.append(region)
            builder.append(" ")
        }
        if (!TextUtils.isEmpty(cityName)) {
            builder.append(cityName)
            builder.append(" ")
        }
        return builder.append(address)
            .toString()
    }
    override fun describeContents():kotlin.Int {
        return 0
    }
    /**
     * The two cached tag beans are not written, so an unparceled copy rebuilds them on its first
     * tag call.
     */
    override fun writeToParcel(parcel: Parcel, flags: kotlin.Int) {
        parcel.writeLong(id)
        parcel.writeLong(userId)
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(telegram)
        parcel.writeLong(cityId)
        parcel.writeString(cityName)
        parcel.writeString(region)
        parcel.writeString(address)
        parcel.writeInt(tagType)
        parcel.writeInt(defOn)
        parcel.writeLong(gmtCreate)
        parcel.writeLong(gmtUpdate)
    }

    // Reads the fields in the same order writeToParcel writes them
    class Creator : Parcelable.Creator<AddressBean> {
        override fun createFromParcel(parcel: Parcel): AddressBean {
            return AddressBean(
                parcel.readLong(), parcel.readLong(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readLong(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readLong(), parcel.readLong()
            )
        }

        override fun newArray(size: kotlin.Int): Array<AddressBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressBean> = Creator()
    }
}
