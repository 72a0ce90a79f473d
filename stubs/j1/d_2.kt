// Stand-in for a renamed UI-toolkit swipe-to-dismiss state (j1.d_2): f the swipe offset, c the holder of its dismissed flag in m.
package j1

import kotlin.coroutines.Continuation

interface d_2 {
    val f: Swipe
    val c: Holder

    interface Swipe {
        /** The current offset. */
        val b: Float

        /** Moves the offset by [delta]. */
        fun b(delta: Float, completion: Continuation<Any?>): Any?
    }

    interface Holder {
        val m: Any?
    }
}
