// Stand-in for a renamed UI-toolkit helper that runs a block with the current value of its inputs: the members this app calls.
package app.playback

object DragSupport {
    /** Runs [block] with the value [inputs] gives now. */
    @JvmStatic
    suspend fun restartable(inputs: () -> Any?, block: suspend (Any?) -> Any?) {
        block(inputs())
    }
}
