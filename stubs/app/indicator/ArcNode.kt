// Stand-in for a renamed UI-toolkit internal (an arc indicator node): the members this app calls.
package app.indicator

class ArcNode(val phase: PhaseState)
