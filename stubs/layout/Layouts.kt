// Stand-in for the UI toolkit's row and box layouts (renamed package layout): the members this app calls.
package layout

import runtime.Composer
import ui.Alignment
import ui.Modifier

/** How a row spaces its children. */
class Arrangement(@JvmField val name: String)

object Arrangements {
    @JvmField
    val start = Arrangement("Start")
}

/** Measures a row: children side by side, spaced by [arrangement], aligned by [alignment]. */
class RowMeasurePolicy(@JvmField val arrangement: Arrangement, @JvmField val alignment: Alignment)

/** Measures a box: children stacked, placed by [alignment]; [propagateMinConstraints] passes the minimum size on. */
class BoxMeasurePolicy(@JvmField val alignment: Alignment, @JvmField val propagateMinConstraints: Boolean)

object RowLayout {
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement, alignment: Alignment, composer: Composer, changed: Int): RowMeasurePolicy =
        RowMeasurePolicy(arrangement, alignment)
}

object BoxLayout {
    @JvmStatic
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): BoxMeasurePolicy =
        BoxMeasurePolicy(alignment, propagateMinConstraints)
}

/** A fixed size in dp. */
class SizeElement(@JvmField val width: Float, @JvmField val height: Float)

object Sizing {
    /** [modifier] followed by a fixed [width] x [height] (dp). */
    @JvmStatic
    fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.then(SizeElement(width, height))
}

/** Coordinates of a laid-out node, with its size in pixels. */
interface SizedCoordinates : Coordinates {
    val width: Int
    val height: Int
}
