// Stand-in for the UI toolkit's typeface cache (obfuscated r1.s_2): its lock (l) and results by request (m).
package r1

class s_2 {
    @JvmField
    val l: Any = L3.a_2(0)

    @JvmField
    val m: Any = M2.i0_2(16)
}
