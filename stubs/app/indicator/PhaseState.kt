// Stand-in for a renamed UI-toolkit internal (an indicator's animation phase): the members this app calls.
package app.indicator

class PhaseState {
    var value: Float = 0f

    fun update(newValue: Float) {
        value = newValue
    }
}
