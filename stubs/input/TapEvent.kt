// Stand-in for a renamed UI-toolkit internal (a pointer tap): the members this app calls.
package input

class TapEvent(val consumed: Boolean)
