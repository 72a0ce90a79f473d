// Stand-in for a renamed UI-toolkit internal (packing a text range): the members this app calls.
package app.textrange

object TextSpans {
    /** Start in the high 32 bits, end in the low 32 bits. */
    @JvmStatic fun pack(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
}
