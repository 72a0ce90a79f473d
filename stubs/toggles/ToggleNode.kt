// Stand-in for a renamed library type (toggles.ToggleNode): the members TaskDispatcher kind 6 calls.
package toggles

class ToggleNode(var checked: Boolean, val onToggle: (Boolean) -> Unit)
