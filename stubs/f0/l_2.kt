// Stand-in for a renamed UI-toolkit name that the decompiled files use for two things: a window insets source (no members) and a bottom sheet state (the members below).
package f0

import kotlin.coroutines.Continuation

interface l_2 {
    /** The anchors; c() is the index of the current one. */
    val l: Anchors

    /** The offset holder; e is its state. */
    val q: Offset

    /** The two anchor offsets. */
    val o: Float
    val p: Float

    /** The mutator that runs a move. */
    val r: Mutator

    /** The target value for [offset]. */
    fun m(offset: Float): Any?

    interface Anchors {
        fun c(): Int
    }

    interface Offset {
        val e: l0.j0_2<*>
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
