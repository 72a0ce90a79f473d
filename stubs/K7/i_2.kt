// Stand-in for Play services' status callback binder (obfuscated K7.i_2): reports back to a task source.
package K7

import android.os.Binder
import android.os.IInterface

class i_2(@JvmField val kind: Int, @JvmField val taskSource: R7.i_2?) : Binder(), IInterface {
    override fun asBinder(): android.os.IBinder = this
}
