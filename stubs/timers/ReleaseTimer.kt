// Stand-in for a renamed UI-toolkit delayed release: the members this app calls.
package timers

interface ReleaseTimer {
    fun release()

    companion object {
        @JvmStatic
        fun release(timer: ReleaseTimer) = timer.release()
    }
}
