// Stand-in for a renamed UI-toolkit trigger flow (stylus handwriting requests): the members this app calls.
package flow

import textfield.InputMethodBridge

interface TriggerFlow {
    /** Collects the triggers, passing each to [bridge]; suspends until cancelled. */
    suspend fun collectInto(bridge: InputMethodBridge)
}
