// Stand-in for a state-observer internal (renamed app.callbacks.AnalyticsListener2): the members TaskDispatcher kind 0 calls.
package app.callbacks

class AnalyticsListener2 {
    val lock = Any()

    /** Set while a notification pass runs. */
    var isNotifying = false

    /** The observers (PlayerListener) notified in each pass. */
    val listeners = ListenerVector()

    /** Batches of changes not yet taken by a notification pass. */
    val pendingChanges = ArrayDeque<Any>()

    /** Takes the oldest pending batch; false when none is left. */
    fun hasPendingChanges(): Boolean = synchronized(lock) { pendingChanges.removeFirstOrNull() != null }
}

/** A growable array: the first [size] slots of [content] are in use. */
class ListenerVector {
    var content: Array<Any?> = arrayOfNulls(16)
    var size = 0
}
