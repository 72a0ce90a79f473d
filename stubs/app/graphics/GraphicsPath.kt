// Stand-in for a renamed UI-toolkit internal (a path over android.graphics.Path): the members this app calls.
package app.graphics

import android.graphics.Path

class GraphicsPath {
    val path = Path()

    /** Operation codes follow Path.Op's order: difference, intersect, union, xor, reverse difference. */
    fun op(first: GraphicsPath, second: GraphicsPath, operation: Int): Boolean =
        path.op(first.path, second.path, Path.Op.values()[operation])
}
