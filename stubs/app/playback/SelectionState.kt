// Stand-in for a renamed UI-toolkit anchored-drag state (moving to a chosen anchor): the members this app calls.
package app.playback

interface SelectionState {
    val pendingValue: Value
    val currentValue: Value

    /** (value) -> Boolean: whether the state may move to a value. */
    val canAccept: Any?
    val tracker: Tracker
    val offsetState: OffsetState

    fun positions(): Positions

    /** Records [value] as the settled value. */
    fun settle(value: Any?)

    interface Value {
        fun setValue(value: Any?)
    }

    interface Positions {
        fun positionOf(value: Any?): Float
    }

    interface Tracker {
        fun update(target: Float, current: Float)
    }

    interface OffsetState {
        fun f(): Float
    }
}
