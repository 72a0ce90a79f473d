// Stand-in for a renamed UI-toolkit compiled lambda placing a list of items at the origin.
package placement

import layout.PlacementContext
import layout.PlaceableItem

class PlacementBlock(private val kind: Int, private val placeables: List<*>) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        for (item in placeables) (scope as PlacementContext).place(item as PlaceableItem, 0, 0, 0f)
        return Unit
    }
}
