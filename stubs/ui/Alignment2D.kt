// Stand-in for a renamed UI-toolkit internal (two-dimensional alignment of packed sizes).
package ui

import unit.Direction

fun interface Alignment2D {
    fun align(size: Long, space: Long, direction: Direction): Long
}
