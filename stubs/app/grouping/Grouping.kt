// Stand-in for a renamed UI-toolkit internal (groups of grid items before a focus index).
package app.grouping

import app.grid.GridState

object Grouping {
    /** The items of [state] from the start up to [focusIndex], reversed when the grid is. */
    @JvmStatic fun collect(state: GridState, index: Int?, focusIndex: Int, focusItem: Any?): Any {
        val items = ArrayList<Any?>()
        for (i in 0 until focusIndex) {
            items.add(state.itemAt(i, state.reversed))
        }
        items.add(focusItem)
        return items
    }
}
