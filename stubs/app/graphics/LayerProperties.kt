// Stand-in for a renamed UI-toolkit internal (a graphics layer property sink): the members this app calls.
package app.graphics

class LayerProperties {
    var value: Float = 0f

    fun applyValue(newValue: Float) {
        value = newValue
    }
}
