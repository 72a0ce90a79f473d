// Stand-in for a renamed UI-toolkit suspend action: the members this app calls.
package app.playback

interface PendingAction {
    suspend fun invoke(): Any?
}
