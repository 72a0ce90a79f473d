// Stand-in for Play services' binder proxy base (obfuscated G7.a_2): the members this app calls.
package G7

import android.os.IBinder
import android.os.Parcel

open class a_2(private val remote: IBinder, private val descriptor: String) {
    /** A parcel with the interface token written. */
    fun W(): Parcel {
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(descriptor)
        return parcel
    }

    /** Sends [data] one-way as transaction [code] and recycles it. */
    fun g0(data: Parcel, code: Int) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }
    }
}
