// Stand-in for the UI toolkit's easing curves (renamed package): the members this app calls.
package animation

/** Maps an animation fraction in [0, 1] to a progress value. */
fun interface Easing {
    fun transform(fraction: Float): Float
}

object Easings {
    @JvmField
    val linear: Easing = Easing { it }
}
