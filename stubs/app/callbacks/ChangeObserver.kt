// Stand-in for a renamed UI-toolkit internal (a snapshot state observer): the members this app calls.
package app.callbacks

import java.util.concurrent.atomic.AtomicReference

abstract class ChangeObserver(val scheduler: (() -> Unit) -> Unit) {
    /** Pending change sets: null, one set, or a list of sets. */
    val pendingChanges = AtomicReference<Any?>(null)

    /** Moves pending changes to the observed scopes; true when a notification should be scheduled. */
    abstract fun drainChanges(): Boolean
}
