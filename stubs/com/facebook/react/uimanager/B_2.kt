// Stand-in for an R8-merged holder of static helpers (com.facebook.react.uimanager.B_2): the member this app's screen actions call.
package com.facebook.react.uimanager

import v2.N_2
import v2.a_2

object B_2 {
    /** Begins a transaction on [fragmentManager]. */
    @JvmStatic
    fun m(fragmentManager: N_2): a_2 = a_2(fragmentManager)
}
