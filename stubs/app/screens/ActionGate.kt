// Stand-in for a UI-toolkit click gate (renamed app.screens.ActionGate): the members this app calls.
package app.screens

import holders.StateValue

/** Runs [action] on a press unless [blocked] holds true. */
class ActionGate(
    @JvmField val blocked: StateValue,
    @JvmField val action: (() -> Any?)?,
)
