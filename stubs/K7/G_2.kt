// Stand-in for Play services' location service proxy (obfuscated K7.G_2): builds and sends transactions.
package K7

import android.os.IBinder
import android.os.Parcel

open class G_2(@JvmField val remote: IBinder) {
    /** obtainAndWriteInterfaceToken. */
    fun W(): Parcel {
        val data = Parcel.obtain()
        data.writeInterfaceToken(DESCRIPTOR)
        return data
    }

    /** transactOneway: sends [data] with [code] and recycles it. */
    fun f0(data: Parcel, code: Int) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }
    }

    companion object {
        const val DESCRIPTOR = "com.google.android.gms.location.internal.IGoogleLocationManagerService"
    }
}
