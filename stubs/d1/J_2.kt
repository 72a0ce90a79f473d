// Stand-in for a renamed UI-toolkit platform text-input owner (d1.J_2): m holds the session target and the observer slot.
package d1

import java.util.concurrent.atomic.AtomicReference

interface J_2 {
    val m: Holder

    interface Holder {
        /** The session target. */
        val a: Target

        /** The installed observer. */
        val b: AtomicReference<Any?>
    }

    interface Target {
        fun b()
    }
}
