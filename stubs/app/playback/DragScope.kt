// Stand-in for a renamed UI-toolkit drag scope: the members this app calls.
package app.playback

interface DragScope {
    /** Drags by a packed 2-D offset; [kind] is the source of the drag. */
    fun dragBy(kind: Int, offset: Long)
}
