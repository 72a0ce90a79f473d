// Stand-in for a renamed UI-toolkit text field state: the members this app calls.
package textfield

interface FieldState {
    /** Collects the field's changes, passing each to [bridge]; suspends until cancelled. */
    suspend fun collectChanges(bridge: InputMethodBridge)
}
