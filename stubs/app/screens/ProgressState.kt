// Stand-in for the UI toolkit's progress/slider state (renamed app.screens.ProgressState): the members this app calls.
package app.screens

/** Progress shown by a progress or slider node, 0 to 1. */
class ProgressState(initial: Float) {
    @JvmField
    val valueState = FloatValue(initial)

    class FloatValue(@Volatile var value: Float) {
        fun floatValue(): Float = value
    }
}

/** Accessibility action of a progress node; kind 2 sets [state]'s value and reports success. */
class ProgressAction(
    @JvmField val state: ProgressState,
    @JvmField val kind: Int,
) : (Float) -> Boolean {
    override fun invoke(value: Float): Boolean {
        state.valueState.value = value
        return true
    }
}
