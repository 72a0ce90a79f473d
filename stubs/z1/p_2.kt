// Stand-in for the UI toolkit's TextUnitType (obfuscated z1.p_2): equals on the packed type.
package z1

object p_2 {
    @JvmStatic
    fun a(first: Long, second: Long): Boolean = first == second
}
