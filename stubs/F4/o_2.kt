// Stand-in for a renamed listener interface (obfuscated F4.o_2) with three callbacks taking J3.a_2.
package F4

interface o_2 {
    fun i(o: Any?)

    fun u(o: Any?)

    fun x(o: Any?)
}
