// Stand-in for a renamed library dispatcher of change events: the members this app calls.
package updates

interface UpdateDispatcher {
    fun dispatch(event: changes.ChangeEvent, value: Any?)
}
