// Stand-in for the UI toolkit's corner rounding of polygon shapes (renamed package): the members this app calls.
package shapes

/** Rounding of a shape vertex; UNROUNDED leaves the vertex sharp. */
data class Rounding(
    val radius: Float = 0f,
    val smoothing: Float = 0f,
) {
    companion object {
        @JvmField
        val UNROUNDED = Rounding()
    }
}
