// Stand-in for a renamed UI-toolkit scroll helper. Not available in this build.
package scrollutil

object QueueRefresher {
    @JvmStatic
    suspend fun refresh(target: gestures.ScrollTarget, block: Any?): Any? =
        throw UnsupportedOperationException("UI toolkit scrolling is not part of this build")
}
