// Stand-in for Play services' location listener binder (obfuscated K7.k): reports back to a task source.
package K7

import android.os.Binder
import android.os.IInterface

class k(@JvmField val listener: Any?, @JvmField val taskSource: R7.i_2?) : Binder(), IInterface {
    override fun asBinder(): android.os.IBinder = this
}
