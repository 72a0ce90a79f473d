// Stand-in for Play services' parcel writing helper (obfuscated K7.h_2).
package K7

import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable

object h_2 {
    /** A nullable Parcelable: 0 for null, else 1 and its contents. */
    @JvmStatic
    fun c(parcel: Parcel, value: Parcelable?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            value.writeToParcel(parcel, 0)
        }
    }

    /** A nullable binder interface as a strong binder. */
    @JvmStatic
    fun d(parcel: Parcel, value: IInterface?) {
        parcel.writeStrongBinder(value?.asBinder())
    }
}
