/*
 * A longitude and latitude pair that can be written to and rebuilt from a Parcel, so it can travel
 * in an Intent as the rider and store positions.
 */
package ph.com.TelbeBex.www.business.order.rider

import android.os.Parcel
import android.os.Parcelable

open class LatLngBean(var cordLng:Double=0.0, var cordLat:Double=0.0) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(cordLng)
        dest.writeDouble(cordLat)
    }

    companion object CREATOR : Parcelable.Creator<LatLngBean> {
        override fun createFromParcel(parcel: Parcel): LatLngBean {
            // Arguments are evaluated left to right, so the reads follow writeToParcel's order,
            // longitude then latitude; reordering either side would swap the two values.
            return LatLngBean(parcel.readDouble(),parcel.readDouble())
        }

        override fun newArray(size: Int): Array<LatLngBean?> {
            return arrayOfNulls(size)
        }
    }
}
