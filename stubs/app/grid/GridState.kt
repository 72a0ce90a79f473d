// Stand-in for a renamed UI-toolkit internal (chip grid state): the members this app calls.
package app.grid

interface GridState {
    val focusIndex: Int
    val reversed: Boolean

    fun itemAt(index: Int, reversed: Boolean): Any?
}
