// Stand-in for an obfuscated Cast SDK analytics record (media status at a time): the members this app sets.
package com.google.android.gms.internal.cast

class J1_2 {
    /** Time of the status, in ms since the epoch. */
    var a: Long = 0L
    /** Session id. */
    var b: Long? = null
    /** Player state. */
    var c: Int = 0
}
