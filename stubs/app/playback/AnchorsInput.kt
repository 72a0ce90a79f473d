// Stand-in for a renamed UI-toolkit compiled lambda: reads a swipe state's anchors (the input a restartable drag watches).
package app.playback

class AnchorsInput(private val state: SwipeState, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.anchors
}
