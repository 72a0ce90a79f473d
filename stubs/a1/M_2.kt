// Stand-in for a renamed UI-toolkit internal (subcomposition state, obfuscated a1.M_2): the members this app calls.
package a1

class M_2 {
    /** Slot id to layout node. */
    @JvmField val u = Lookup()

    /** Layout node to node state. */
    @JvmField val q = Lookup()

    /** Slots disposed through a handle. */
    val disposed = ArrayList<Any?>()

    /** Slots applied through a handle. */
    val applied = ArrayList<Any?>()

    /** Finishes the node's precomposition; [cancel] drops it instead. */
    fun c(nodeState: F_2, cancel: Boolean) {
        if (cancel) nodeState.f = null
    }

    /** The handle of the precomposed slot. */
    fun e(slotId: Any?): n0_2 {
        applied.add(slotId)
        return n0_2(slotId)
    }

    class Lookup {
        val entries = HashMap<Any?, Any?>()

        fun g(key: Any?): Any? = entries[key]
    }

    companion object {
        /** Disposes the precomposed slot. */
        @JvmStatic fun b(state: M_2, slotId: Any?) {
            state.disposed.add(slotId)
            val node = state.u.entries.remove(slotId)
            state.q.entries.remove(node)
        }
    }
}
