// Stand-in for the Cast SDK's result callbacks binder (obfuscated o7.p_2): holds what it is built with.
package o7

import android.os.Binder
import android.os.IBinder
import android.os.IInterface

class p_2(@JvmField val media: r_2, @JvmField val completion: R7.i_2, @JvmField val kind: Int) : Binder(), IInterface {
    override fun asBinder(): IBinder = this
}
