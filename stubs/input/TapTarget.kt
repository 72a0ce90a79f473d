// Stand-in for a renamed UI-toolkit tap target: the members this app calls.
package input

interface TapTarget {
    fun tap(tracker: press.PressTracker, onRelease: () -> Unit): Any?
}
