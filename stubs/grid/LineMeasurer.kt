// Stand-in for a renamed UI-toolkit lazy-grid line measurer: the members this app calls.
package grid

interface LineMeasurer {
    val spacing: Int

    fun measureLine(index: Int, startSlot: Int, span: Int, constraints: Long, spacing: Int): Any?
}
