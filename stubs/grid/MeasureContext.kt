// Stand-in for a renamed UI-toolkit lazy-grid measure context: the members this app calls.
package grid

interface MeasureContext {
    /** The line provider (a LineProvider). */
    val lineProvider: Any?

    /** Constraints for a child spanning [span] slots from [startSlot], packed in a Long. */
    fun childConstraints(startSlot: Int, span: Int): Long
}
