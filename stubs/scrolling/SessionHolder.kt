// Stand-in for a renamed UI-toolkit lazy-list state: the members this app calls.
package scrolling

interface SessionHolder {
    val position: Position
    val prefetch: Prefetch
    val anchor: Any?
    val remeasurement: Remeasurement?

    interface Position {
        val index: IntValue
        val offset: IntValue
        var lastKey: Any?

        fun update(index: Int, offset: Int)
    }

    interface IntValue {
        fun intValue(): Int
    }

    interface Prefetch {
        var current: Any?

        fun cancel()
    }

    interface Remeasurement {
        fun remeasure()
    }
}
