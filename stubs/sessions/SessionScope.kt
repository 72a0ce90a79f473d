// Stand-in for a renamed UI-toolkit session scope: the members this app calls.
package sessions

interface SessionScope {
    /** Suspends until cancelled. */
    suspend fun suspendForever(): Nothing
}
