// Stand-in for a renamed UI-toolkit internal (bring-into-view geometry): the members this app calls.
package app.selection

import app.coordinates.CacheEntry
import app.geometry.TimestampWrapper

object BuiltInPresets {
    /** The request's bounds with the coordinates it was measured in. */
    @JvmStatic fun transform(bounds: TimestampWrapper, coordinates: Any, entry: CacheEntry): Any =
        Triple(bounds, coordinates, entry)
}
