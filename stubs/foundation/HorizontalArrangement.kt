// Stand-in for a renamed UI-toolkit internal (horizontal arrangement): the members this app calls.
package foundation

import unit.DensityScope
import unit.Direction

interface HorizontalArrangement {
    /** The gap between items, in dp. */
    fun spacing(): Float

    fun arrange(density: DensityScope, totalSize: Int, sizes: IntArray, direction: Direction, outPositions: IntArray)
}
