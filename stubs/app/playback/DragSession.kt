// Stand-in for a renamed UI-toolkit drag session: the members this app calls.
package app.playback

interface DragSession {
    var gestureScope: GestureScope?
    val sessionScope: Any?
}
