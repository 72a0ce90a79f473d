// Stand-in for the UI toolkit's snapshot read recorder (obfuscated l0.X_2): the reads (n), the scopes by value (m)
// and the invalidated scopes (o).
package l0

class X_2 {
    @JvmField
    val n: MutableList<U_2> = ArrayList()

    @JvmField
    val m: r.J_2<Any?, Any?> = r.J_2()

    @JvmField
    val o: r.K_2 = r.K_2()
}
