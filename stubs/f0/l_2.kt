// Stand-in for a renamed UI-toolkit name that the decompiled files use for several things: a window insets source (no members), a progress indicator's radius and angle (n, q.d) and a bottom sheet state (l, q.e, o, p, r, m).
package f0

import kotlin.coroutines.Continuation

interface l_2 {
    /** The current radius in dp. */
    fun n(): Float

    /** The anchors; c() is the index of the current one. */
    val l: Anchors

    /** The animated angle (d) or the sheet offset (e). */
    val q: Animated

    /** The two anchor offsets. */
    val o: Float
    val p: Float

    /** The mutator that runs a move. */
    val r: Mutator

    /** The target value for [offset]. */
    fun m(offset: Float): Any?

    /** An animated value. */
    interface Animated {
        /** The current value. */
        fun d(): Any?

        /** The offset state. */
        val e: l0.j0_2<*>
    }

    interface Anchors {
        fun c(): Int
    }

    interface Mutator {
        /** Runs [block] under [priority]. */
        fun b(priority: w.e0_2, block: Any?, completion: Continuation<Any?>): Any?
    }

    companion object {
        /** The offset rounded to the pixel it is drawn at. */
        @JvmStatic
        fun o(offset: Float): Int = Math.round(offset)
    }
}
