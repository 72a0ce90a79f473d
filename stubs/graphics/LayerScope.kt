// Stand-in for a renamed UI-toolkit graphics layer scope: the members this app calls.
package graphics

interface LayerScope

/** A layer scope whose properties can be set. */
open class MutableLayerScope : LayerScope {
    private var alpha: Float = 1f

    fun alpha(): Float = alpha

    fun setAlpha(alpha: Float) {
        this.alpha = alpha
    }
}
