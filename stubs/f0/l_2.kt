// Stand-in for a renamed UI-toolkit window insets source.
package f0

interface l_2 {
    /** The current radius in dp. */
    fun n(): Float

    /** The animated angle. */
    val q: Animated

    /** An animated value. */
    interface Animated {
        /** The current value. */
        fun d(): Any?
    }
}
