// Stand-in for an R8-merged string helper (l3.i_2): the members this app calls.
package l3

object i_2 {
    /** The message followed by the value. */
    @JvmStatic fun m(value: Int, message: String): String = message + value
}
