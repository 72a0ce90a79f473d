// Stand-in for a renamed UI-toolkit queue of pending actions: the members this app calls.
package actions

interface ActionQueue {
    /** Runs the queued actions. */
    suspend fun process()
}
