// Stand-in for a renamed UI-toolkit internal (a slider's measure and draw callbacks): the members this app calls.
package app.foundation

class PlaybackController(
    val setTrackAnimationFrameCallback: FrameCallback,
    val onDrawFrameCallback: DrawCallback,
) {
    class FrameCallback(val sliderMeasure: Measure)

    class Measure(var value: Any?)

    fun interface DrawCallback {
        fun current(): Any?
    }
}
