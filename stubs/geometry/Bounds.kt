// Stand-in for a renamed UI-toolkit rectangle: the members this app calls.
package geometry

data class Bounds(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    /** The overlap of this rectangle and [other]. */
    fun intersect(other: Bounds): Bounds =
        Bounds(maxOf(left, other.left), maxOf(top, other.top), minOf(right, other.right), minOf(bottom, other.bottom))
}
