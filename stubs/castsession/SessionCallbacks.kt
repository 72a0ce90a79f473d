// Stand-in for the Cast SDK's session UI callbacks (a controller that redraws from the session's state): the members this app calls.
package castsession

interface SessionCallbacks {
    /** Reads the session's current state again. */
    fun refresh()
}
