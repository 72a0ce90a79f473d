// Stand-in for a renamed UI-toolkit reusable graphics layer scope: the members this app calls.
package graphics

interface ReusableLayerScope : LayerScope {
    fun setShape(shape: Any?)

    fun setClip(clip: Boolean)
}
