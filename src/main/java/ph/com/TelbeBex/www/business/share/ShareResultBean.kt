/*
 * Carries a share outcome and the platform it came from between activities as a Parcelable.
 */
package ph.com.TelbeBex.www.business.share

import android.os.Parcel
import android.os.Parcelable

class ShareResultBean(val result: String, val platform: String) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Result is written before platform, and createFromParcel reads them back in that same order;
     * both reads are asserted non-null, so a missing string throws.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(result)
        dest.writeString(platform)
    }

    companion object CREATOR : Parcelable.Creator<ShareResultBean> {
        override fun createFromParcel(parcel: Parcel): ShareResultBean {
            return ShareResultBean(
                parcel.readString()!!, parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ShareResultBean?> {
            return arrayOfNulls(size)
        }
    }


}
