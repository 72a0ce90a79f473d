// Stand-in for a renamed UI-toolkit reader: the members this app calls.
package o0

interface k {
    /** The current position. */
    val t: Int

    /** Moves by [delta]. */
    fun a(delta: Int)

    /** The position of [anchor]. */
    fun c(anchor: b_2): Int
}
