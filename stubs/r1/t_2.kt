// Stand-in for the UI toolkit's typeface result (obfuscated r1.t_2): the typeface (l) and whether it may be cached (m).
package r1

class t_2(@JvmField val l: Any?) {
    @JvmField
    val m: Boolean = true
}
