// Stand-in for an obfuscated Cast SDK analytics record (a sent request tagged with its session): the members this app sets.
package com.google.android.gms.internal.cast

class M_2(val request: L_2) {
    /** Session id. */
    var f: Long? = null
}
