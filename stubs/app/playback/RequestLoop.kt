// Stand-in for a renamed UI-toolkit request loop (handles queued requests with the state seen before each wait): the members this app calls.
package app.playback

import kotlinx.coroutines.channels.ReceiveChannel

interface RequestLoop {
    val state: Any?
    val requests: ReceiveChannel<Any?>

    /** The request being handled, or null. */
    var current: Any?

    suspend fun handle(state: Any?, request: Any?)
}
