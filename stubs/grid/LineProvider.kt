// Stand-in for a renamed UI-toolkit lazy-grid line provider: the members this app calls.
package grid

interface LineProvider {
    val slotCount: Int

    fun lineOf(index: Int): Line

    fun spanOf(index: Int): Int

    interface Line {
        val firstItemIndex: Int

        /** The spans (ItemSpan) of the line. */
        val spans: List<*>
    }
}
