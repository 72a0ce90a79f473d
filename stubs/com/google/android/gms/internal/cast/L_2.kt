// Stand-in for an obfuscated Cast SDK analytics record (one sent request): the members this app sets.
package com.google.android.gms.internal.cast

class L_2(val requestId: String) {
    var b: Long = 0L
    var c: Int = 0
    var d: Long = 0L
    var e: Long = 0L
}
