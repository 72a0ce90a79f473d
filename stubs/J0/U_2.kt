// Stand-in for the UI toolkit's graphics layer scope (obfuscated J0.U_2): the members this app calls.
package J0

open class U_2 : E_2() {
    /** The layer's density. */
    @JvmField
    var D: Density = Density()

    class Density {
        /** density. */
        fun e(): Float = throw UnsupportedOperationException("The Compose UI toolkit is not part of this app build")
    }

    /** setShadowElevation. */
    fun s(elevation: Float): Unit = throw UnsupportedOperationException("The Compose UI toolkit is not part of this app build")

    /** setShape. */
    fun u(shape: X_2): Unit = throw UnsupportedOperationException("The Compose UI toolkit is not part of this app build")

    /** setClip. */
    fun f(clip: Boolean): Unit = throw UnsupportedOperationException("The Compose UI toolkit is not part of this app build")
}
