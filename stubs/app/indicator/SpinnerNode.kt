// Stand-in for a renamed UI-toolkit internal (a spinner indicator node): the members this app calls.
package app.indicator

class SpinnerNode(val phase: PhaseState)
