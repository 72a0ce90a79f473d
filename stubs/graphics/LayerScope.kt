// Stand-in for the UI toolkit's graphics layer scope (renamed package): the members this app calls.
package graphics

/** Properties of a drawing layer. */
interface LayerScope {
    fun alpha(): Float
}

/** A layer scope whose properties can be set. */
open class MutableLayerScope : LayerScope {
    private var alpha: Float = 1f

    override fun alpha(): Float = alpha

    fun setAlpha(alpha: Float) {
        this.alpha = alpha
    }
}
