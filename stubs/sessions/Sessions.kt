// Stand-in for renamed library internals (sessions, dispatchers and toggles): the members this app calls.
package sessions

fun interface Dispatcher {
    fun dispatchPending()
}

fun interface Disposer {
    fun dispose()
}

fun interface SessionHandle {
    fun invalidate()
}

fun interface Toggleable {
    fun setActive(active: Boolean)
}

fun interface ToggleableGroup {
    fun setActive(active: Boolean)
}
