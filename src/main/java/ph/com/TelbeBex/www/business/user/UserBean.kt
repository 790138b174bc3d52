/*
 * Holds a user's account fields and carries them through a Parcel. writeToParcel writes the fields
 * in constructor order, and the nested Creator reads them back in that same order. Any field that
 * is added, removed or reordered must therefore change both methods together. CREATOR exposes the
 * Creator under the name the Parcelable mechanism looks for.
 */
package ph.com.TelbeBex.www.business.user

import android.os.Parcel
import android.os.Parcelable

class UserBean(
    var id: Long,
    var stateId: Long,
    var userType: Int,
    var userName: String?,
    var userNick: String?,
    var userPhone: String?,
    var userPwd: String?,
    var userAvatar: String?,
    var realMoney: Float,
    var vitamin: Float,
    var inviteCode: String?,
    var leaderCode: String?,
    var onTeam: Int = 0,
    var cashMoney: Float,
    var onPayPwd: Boolean,
    var onSer: Int = 0,
    var status: Boolean,
    var gmtCreate: Long,
    var gmtUpdate: Long,
    var token: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(stateId)
        dest.writeInt(userType)
        dest.writeString(userName)
        dest.writeString(userNick)
        dest.writeString(userPhone)
        dest.writeString(userPwd)
        dest.writeString(userAvatar)
        dest.writeFloat(realMoney)
        dest.writeFloat(vitamin)
        dest.writeString(inviteCode)
        dest.writeString(leaderCode)
        dest.writeInt(onTeam)
        dest.writeFloat(cashMoney)
        // A Parcel here stores booleans as ints: 1 for true and 0 for false. createFromParcel
        // turns any non-zero value back into true.
        dest.writeInt(if (onPayPwd) 1 else 0)
        dest.writeInt(onSer)
        dest.writeInt(if (status) 1 else 0)
        dest.writeLong(gmtCreate)
        dest.writeLong(gmtUpdate)
        dest.writeString(token)
    }

    class Creator : Parcelable.Creator<UserBean> {
        override fun createFromParcel(parcel: Parcel): UserBean {
            // Every argument is positional and must match the write order. The defaults for onTeam
            // and onSer never apply here. A read out of place shifts every later value, so reading
            // cashMoney before onTeam would reinterpret onTeam's int bits as a float.
            return UserBean(parcel.readLong(), parcel.readLong(), parcel.readInt(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readFloat(), parcel.readFloat(), parcel.readString(), parcel.readString(),
                parcel.readInt(), parcel.readFloat(), parcel.readInt() != 0, parcel.readInt(),
                parcel.readInt() != 0, parcel.readLong(), parcel.readLong(), parcel.readString())
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<UserBean?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserBean> = Creator()
    }
}
