// Stand-in for Play services' status callback wrapper (obfuscated K7.l_2).
package K7

import android.os.Binder
import android.os.IInterface

class l_2(@JvmField val listener: Any?, @JvmField val taskSource: R7.i_2?) : Binder(), IInterface {
    override fun asBinder(): android.os.IBinder = this
}
