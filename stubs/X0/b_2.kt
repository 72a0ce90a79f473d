// Stand-in for the UI toolkit's 2-D velocity tracker (obfuscated X0.b_2): one 1-D tracker per axis.
package X0

class b_2 {
    @JvmField
    val a: a_2 = a_2()

    @JvmField
    val b: a_2 = a_2()
}
