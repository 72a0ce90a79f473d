// Stand-in for the UI toolkit's Animatable (renamed package): the members this app calls.
package animation

import kotlin.coroutines.Continuation

/** A float value animated toward targets; this stand-in has no frame clock, so each animation lands at once. */
class AnimatedValue(initialValue: Float) {
    @Volatile
    @JvmField
    var value: Float = initialValue

    @Volatile
    @JvmField
    var targetValue: Float = initialValue

    /** The spec of the last animation started, if any. */
    @JvmField
    var lastSpec: Any? = null

    companion object {
        /**
         * animateTo with defaults (a null [target] keeps the current target): sets the target
         * and the value and returns Unit without suspending.
         */
        @JvmStatic
        fun animateTo(
            animatable: AnimatedValue,
            target: Float?,
            spec: Any?,
            initialVelocity: Float?,
            continuation: Continuation<*>,
            defaultsMask: Int,
        ): Any? {
            val end = target ?: animatable.targetValue
            animatable.lastSpec = spec
            animatable.targetValue = end
            animatable.value = end
            return Unit
        }
    }
}
