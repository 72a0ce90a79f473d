// Stand-in for a renamed UI-toolkit drag channel: the members this app calls.
package app.playback

interface ChannelWriter {
    /** Runs [block] as the current drag; COROUTINE_SUSPENDED or the result. */
    fun submit(block: suspend (Any?) -> Any?, completion: DragStep): Any?
}
