// Stand-in for a renamed UI-toolkit drag node: the members this app reads.
package app.playback

interface DragNode {
    /** The drag scope blocks run in. */
    val scope: Any?
}
