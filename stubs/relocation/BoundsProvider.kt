// Stand-in for a renamed UI-toolkit compiled lambda giving the bounds to bring into view (Bounds?).
package relocation

import layout.Coordinates
import nodes.RectSource

class BoundsProvider(
    private val node: RelocationNode,
    private val coordinates: Coordinates,
    private val source: RectSource,
) : () -> Any? {
    override fun invoke(): Any? = node.boundsOf(coordinates, source)
}
