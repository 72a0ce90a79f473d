// Stand-in for a Ktor request builder (obfuscated Va.p_2): its headers (u).
package Va

class p_2 {
    @JvmField
    val u: Na.v_2 = Na.v_2(0)
}
