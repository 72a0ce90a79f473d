// Stand-in for a renamed UI-toolkit slider model: the members this app calls.
package slider

interface SliderModel {
    fun rawValue(): Float

    fun update(value: Float, onValueChange: (Float) -> Unit, interactions: interaction.DragInteractions, valueRange: ClosedFloatingPointRange<Float>)
}
