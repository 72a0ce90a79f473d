// Stand-in for a renamed UI-toolkit internal (a snapshot int state): the members this app calls.
package app.state

class SnapshotIntState : IntState {
    var value: Int = 0

    fun update(newValue: Int) {
        value = newValue
    }
}
