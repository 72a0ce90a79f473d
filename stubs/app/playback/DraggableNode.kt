// Stand-in for a renamed UI-toolkit draggable node: the members this app calls.
package app.playback

interface DraggableNode {
    val orientation: Orientation
    val dragState: DragState

    fun isReversed(): Boolean

    interface DragState {
        /** The drag event for a delta along the drag axis. */
        fun scaleDelta(delta: Float): Any?
    }
}
