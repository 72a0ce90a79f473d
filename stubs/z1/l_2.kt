// Stand-in for a renamed UI-toolkit packed 2-D value (x, y floats in one Long): the members this app calls.
package z1

class l_2(@JvmField val packed: Long) {
    companion object {
        /** Whether two packed values are equal. */
        @JvmStatic
        fun a(first: Long, second: Long): Boolean = first == second
    }
}
