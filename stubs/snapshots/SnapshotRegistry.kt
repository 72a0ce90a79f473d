// Stand-in for a renamed UI-toolkit snapshot registry: the members this app calls.
package snapshots

object SnapshotRegistry {
    @JvmField
    val lock = Any()

    @JvmField
    val globalSnapshot = GlobalSnapshot()

    /** Applies the global snapshot's changes and starts a new one. */
    @JvmStatic
    fun advanceGlobalSnapshot() {
        synchronized(lock) { globalSnapshot.modified = null }
    }

    class GlobalSnapshot {
        /** The states changed since the last advance, or null. */
        @JvmField
        var modified: MutableSet<Any?>? = null
    }
}
