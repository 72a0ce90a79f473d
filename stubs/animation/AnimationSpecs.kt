// Stand-in for the UI toolkit's animation spec builders (renamed package): the members this app calls.
package animation

import kotlin.coroutines.CoroutineContext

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

/** Scales animation durations for the coroutines whose context holds it. */
interface DurationScale : CoroutineContext.Element {
    val scaleFactor: Float

    override val key: CoroutineContext.Key<*>
        get() = Key

    companion object Key : CoroutineContext.Key<DurationScale>
}

object AnimationSpecs {
    /** The duration scale of [context], 1 when it holds none. */
    @JvmStatic
    fun durationScale(context: CoroutineContext): Float = context[DurationScale]?.scaleFactor ?: 1f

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
