// Stand-in for a renamed UI-toolkit node that waits a delay then acts: the members this app calls.
package nodes

interface AudioPlayer {
    val delayMillis: Long

    fun onDelayElapsed()
}
