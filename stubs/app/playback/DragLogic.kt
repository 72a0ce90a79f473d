// Stand-in for a renamed UI-toolkit drag logic: the members this app reads.
package app.playback

interface DragLogic {
    val orientation: Orientation
}
