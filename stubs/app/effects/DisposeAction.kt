// Stand-in for a renamed UI-toolkit internal (a dispose lambda): holds what it is built with.
package app.effects

class DisposeAction(val kind: Int, val target: Any?)
