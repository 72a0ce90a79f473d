// Stand-in for a renamed UI-toolkit scrollable node: the members this app reads.
package app.playback

interface ScrollableNode {
    /** suspend (scope, velocity) -> Unit, run when a drag stops. */
    val onDragStopped: Any?
    val reverseDirection: Boolean
    val orientation: Orientation
}
