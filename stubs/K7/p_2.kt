// Stand-in for Play services' location client (obfuscated K7.p_2): the members this app calls.
package K7

import android.os.IBinder

/** A bound Play services client: the service's features and its binder. */
open class p_2(
    @JvmField val features: Array<r7.c_2>?,
    @JvmField val binder: IBinder,
    @JvmField val descriptor: String,
) {
    /** getAvailableFeatures. */
    fun g(): Array<r7.c_2>? = features

    /** getService. */
    fun k(): Any = G_2(binder, descriptor)
}
