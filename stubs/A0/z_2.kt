// Stand-in for the UI toolkit's Snapshot (obfuscated A0.z_2): the members this app calls.
package A0

class z_2(
    /** The read observer. */
    private val readObserver: Any?,
) {
    fun e(): Any? = readObserver

    companion object {
        private val current = ThreadLocal<z_2?>()

        /** The current snapshot of this thread. */
        @JvmStatic fun e(): z_2? = current.get()

        /** Makes [snapshot] current without its read observer; returns the previous one. */
        @JvmStatic fun h(snapshot: z_2?): z_2? {
            val previous = current.get()
            current.set(if (snapshot != null) z_2(null) else null)
            return previous
        }

        /** Restores [previous] after [h]. */
        @JvmStatic fun k(snapshot: z_2?, previous: z_2?, readObserver: Any?) {
            current.set(previous)
        }
    }
}
