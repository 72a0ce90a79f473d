// Stand-in for a renamed UI-toolkit helper reading a window's cutout size. Not available in this build.
package app.screens

object U7_2 {
    /** The cutout size of [source], packed as two Ints in a Long. */
    @JvmStatic
    fun q(source: f0.l_2): Long =
        throw UnsupportedOperationException("UI toolkit window insets are not part of this build")
}
