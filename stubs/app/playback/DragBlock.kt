// Stand-in for a renamed UI-toolkit drag body: the members this app calls.
package app.playback

interface DragBlock {
    suspend fun invoke(scope: CapturedCall): Any?
}
