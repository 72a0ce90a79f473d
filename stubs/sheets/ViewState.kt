// Stand-in for a renamed UI-toolkit sheet state: the members this app calls.
package sheets

interface ViewState {
    val settleFirst: Boolean
    val sheet: Sheet
    val animationSpec: Any?

    interface Sheet {
        val anchors: Anchors
        val primaryTarget: Any?
        val secondaryTarget: Any?
        val mutex: Mutex

        fun setTarget(target: Int)

        fun offsetFor(target: Any?): Float
    }

    interface Anchors {
        fun currentIndex(): Int
    }

    interface Mutex {
        /** Runs [block] holding the mutex at [priority]; [caller] is the suspended caller. */
        fun mutate(priority: w.e0_2, block: Any?, caller: Any?): Any?
    }
}
