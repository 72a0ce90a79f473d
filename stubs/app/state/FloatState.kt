// Stand-in for a renamed UI-toolkit internal (a float state): the members this app calls.
package app.state

class FloatState(var value: Any?)
