// Stand-in for a renamed UI-toolkit internal (horizontal alignment).
package ui

import unit.Direction

fun interface HorizontalAlignment {
    fun align(size: Int, space: Int, direction: Direction): Int
}
