// Stand-in for a renamed UI-toolkit placement scope: the members this app calls.
package layout

abstract class PlacementContext {
    /** True while a placement block places items. */
    @JvmField
    var inPlacementBlock: Boolean = false

    /** [value] in this scope's density, rounded to whole pixels. */
    abstract fun roundToPx(value: Float): Int

    abstract fun place(item: PlaceableItem, x: Int, y: Int, zIndex: Float)

    /** Places [item] mirrored in right-to-left layouts. */
    abstract fun placeRelative(item: PlaceableItem, x: Int, y: Int)

    companion object {
        @JvmStatic
        fun placeRelative(scope: PlacementContext, item: PlaceableItem, x: Int, y: Int) = scope.placeRelative(item, x, y)

        /** Places [item] at a packed Int offset (x high, y low). */
        @JvmStatic
        fun placeAtOffset(scope: PlacementContext, item: PlaceableItem, offset: Long) =
            scope.place(item, (offset shr 32).toInt(), (offset and 0xFFFFFFFFL).toInt(), 0f)
    }
}
