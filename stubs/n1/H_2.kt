// Stand-in for the UI toolkit's TextRange factory (obfuscated name n1.H_2): the members this app calls.
package n1

object H_2 {
    /** Packs start and end into the Long form read by P_2.g and P_2.f. */
    @JvmStatic
    fun b(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
}
