// Stand-in for Play services' location receiver (obfuscated K7.q_2): a Parcelable of its type and receivers.
package K7

import android.app.PendingIntent
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable

class q_2(
    @JvmField val type: Int,
    @JvmField val listener: IInterface?,
    @JvmField val callback: IInterface?,
    @JvmField val pendingIntent: PendingIntent?,
    @JvmField val tag: String?,
    @JvmField val extra: IInterface?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeStrongBinder(listener?.asBinder())
        dest.writeStrongBinder(callback?.asBinder())
        dest.writeTypedObject(pendingIntent, flags)
        dest.writeString(tag)
        dest.writeStrongBinder(extra?.asBinder())
    }
}
