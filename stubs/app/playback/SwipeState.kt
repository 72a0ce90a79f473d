// Stand-in for a renamed UI-toolkit anchored-drag state (a swipe between anchors): the members this app calls.
package app.playback

interface SwipeState {
    val anchors: Anchors
    val offsetState: FloatValue
    val currentValueState: Value

    /** Whether the state may move to [value]. */
    fun confirmValueChange(value: Any?): Boolean

    /** Records [value] as the settled value. */
    fun settle(value: Any?)

    interface Anchors {
        /** The anchor closest to [offset], or null when there are none. */
        fun closestAnchor(offset: Float): Any?

        /** The position of [anchor]. */
        fun positionOf(anchor: Any?): Float
    }

    interface FloatValue {
        val floatValue: Float
    }

    interface Value {
        var value: Any?
    }
}
