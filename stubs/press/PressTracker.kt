// Stand-in for a renamed UI-toolkit press tracker: the members this app calls.
package press

interface PressTracker {
    fun press(interactionSource: Any?): Any?
}
