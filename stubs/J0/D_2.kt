// Stand-in for the UI toolkit's shadow drawing (obfuscated J0.D_2).
package J0

object D_2 {
    /** Draws [outline]'s shadow at [elevation]. */
    @JvmStatic
    fun p(scope: L0.e_2, outline: O_2, elevation: Float): Unit = throw UnsupportedOperationException("The Compose UI toolkit is not part of this app build")
}
