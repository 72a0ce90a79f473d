// Stand-in for the UI toolkit's animation spec builders (renamed package): the members this app calls.
package animation

/** An animation of [durationMillis] after [delayMillis], shaped by [easing]. */
class TweenSpec(
    @JvmField val durationMillis: Int,
    @JvmField val delayMillis: Int,
    @JvmField val easing: Easing,
)

/** [animation] repeated without end, restarting or reversing each cycle. */
class RepeatForeverSpec(
    @JvmField val animation: TweenSpec,
    @JvmField val repeatMode: RepeatBehavior,
)

object AnimationSpecs {
    /** tween with defaults: bit 0 of [defaultsMask] defaults the duration (300), bit 1 the delay (0). */
    @JvmStatic
    fun tween(durationMillis: Int, delayMillis: Int, easing: Easing, defaultsMask: Int): TweenSpec =
        TweenSpec(
            if (defaultsMask and 1 != 0) 300 else durationMillis,
            if (defaultsMask and 2 != 0) 0 else delayMillis,
            easing,
        )

    /** repeatForever with the default repeat mode (Restart). */
    @JvmStatic
    fun repeatForever(animation: TweenSpec, defaultsMask: Int): RepeatForeverSpec =
        RepeatForeverSpec(animation, RepeatBehavior.Restart)
}
