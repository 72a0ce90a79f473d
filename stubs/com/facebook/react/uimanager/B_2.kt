// Stand-in for an R8-merged holder of static helpers (com.facebook.react.uimanager.B_2): the members this app's screen actions and ViewBackgroundHelper call.
package com.facebook.react.uimanager

import java.io.DataInputStream
import java.io.InputStream
import v2.N_2
import v2.a_2

object B_2 {
    /** Begins a transaction on [fragmentManager]. */
    @JvmStatic
    fun m(fragmentManager: N_2): a_2 = a_2(fragmentManager)

    /** Reads a built-ins binary version: a count, then that many ints. */
    @JvmStatic
    fun D(stream: InputStream): yc.a_2 {
        val input = DataInputStream(stream)
        return yc.a_2(*IntArray(input.readInt()) { input.readInt() })
    }
}
