// Stand-in for a renamed UI-toolkit internal (bias-based vertical alignment): the members this app calls.
package ui

import kotlin.math.roundToInt

class BiasVerticalAlignment(val bias: Float) : VerticalAlignment {
    /** -1 is the top, 0 the centre, 1 the bottom of the free space. */
    fun align(size: Int, space: Int): Int = ((space - size) / 2f * (1 + bias)).roundToInt()
}
