// Stand-in for a renamed UI-toolkit internal (a paused precomposition handle, obfuscated a1.m0_2).
package a1

import F4.e_2

interface m0_2 {
    fun cancel()

    /** resume: runs until [condition] asks to pause; true when complete. */
    fun m(condition: e_2): Boolean

    fun apply(): n0_2

    fun isComplete(): Boolean
}
