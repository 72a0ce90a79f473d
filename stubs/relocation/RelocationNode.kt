// Stand-in for a renamed UI-toolkit bring-into-view node: the members this app calls.
package relocation

import geometry.Bounds
import layout.Coordinates
import nodes.RectSource

interface RelocationNode {
    val viewportNode: Viewport

    /** The bounds of [source] in [coordinates], or null when not laid out. */
    fun boundsOf(coordinates: Coordinates, source: RectSource): Bounds?

    interface Viewport {
        /** The requests waiting (a RequestQueue). */
        val requestQueue: Any?
        val isAnimating: Boolean

        fun isFullyVisible(bounds: Bounds): Boolean

        fun startAnimation(delayMillis: Long)
    }
}
