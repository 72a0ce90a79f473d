// Stand-in for the UI toolkit's RepeatMode (renamed package): the members this app calls.
package animation

enum class RepeatBehavior {
    Restart,
    Reverse,
}
