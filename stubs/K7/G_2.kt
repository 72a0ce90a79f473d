// Stand-in for Play services' location service proxy (obfuscated K7.G_2): builds and sends transactions.
package K7

import android.os.IBinder
import android.os.Parcel

open class G_2(@JvmField val remote: IBinder, @JvmField val descriptor: String) {
    /** obtainAndWriteInterfaceToken. */
    fun W(): Parcel {
        val data = Parcel.obtain()
        data.writeInterfaceToken(descriptor)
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
}
