// Stand-in for an R8-merged string helper (com.horcrux.svg.F0_2): the members this app calls.
package com.horcrux.svg

object F0_2 {
    /** A builder holding prefix, value and suffix. */
    @JvmStatic fun q(prefix: String, value: Any?, suffix: String): StringBuilder = StringBuilder(prefix).append(value).append(suffix)
}
