// Stand-in for Play services' LocationRequestUpdateData (obfuscated K7.t_2): a Parcelable of the operation and its receivers.
package K7

import android.app.PendingIntent
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable

class t_2(
    @JvmField val operation: Int,
    @JvmField val request: Parcelable?,
    @JvmField val listener: IInterface?,
    @JvmField val callback: IInterface?,
    @JvmField val pendingIntent: PendingIntent?,
    @JvmField val statusCallback: IInterface?,
    @JvmField val tag: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes each field in turn as a plain parcel value, whereas Play services' own class writes a
     * SafeParcelable with an object header and numbered fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(operation)
        dest.writeTypedObject(request, flags)
        dest.writeStrongBinder(listener?.asBinder())
        dest.writeStrongBinder(callback?.asBinder())
        dest.writeTypedObject(pendingIntent, flags)
        dest.writeStrongBinder(statusCallback?.asBinder())
        dest.writeString(tag)
    }
}
