// Stand-in for a renamed UI-toolkit internal (a bottom sheet's settle state): the members this app calls.
package bottomsheet

open class BottomSheet {
    var offset: Double = 0.0
    var isSettling: Boolean = false

    /**
     * Moves the sheet to the offset; an animated move is settling until it ends.
     */
    fun settleTo(target: Double, animate: Boolean) {
        offset = target
        isSettling = animate
    }
}
