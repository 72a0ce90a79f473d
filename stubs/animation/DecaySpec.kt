// Stand-in for the UI toolkit's float decay animation spec (renamed package): the members this app implements.
package animation

interface DecaySpec {
    /** Speed below which the animation counts as stopped. */
    fun threshold(): Float

    fun durationFor(value: Float): Long

    fun targetValue(value: Float, velocity: Float): Float

    fun velocityAt(time: Long, value: Float): Float

    fun valueAt(time: Long, value: Float, velocity: Float): Float
}
