// Stand-in for the UI toolkit's content draw scope (obfuscated c1.H_2): the members this app calls.
package c1

open class H_2 : L0.e_2() {
    /** The canvas parameters. */
    @JvmField
    var l: Params = Params()

    class Params {
        /** Dp to whole pixels. */
        fun R(dp: Float): Int = throw UnsupportedOperationException("The Compose UI toolkit is not part of this app build")

        /** The packed size. */
        fun i(): Long = throw UnsupportedOperationException("The Compose UI toolkit is not part of this app build")
    }

    /** drawContent. */
    fun a(): Unit = throw UnsupportedOperationException("The Compose UI toolkit is not part of this app build")

    /** Whole dp to px. */
    fun y0(dp: Int): Float = throw UnsupportedOperationException("The Compose UI toolkit is not part of this app build")

    /** Dp to px. */
    fun y0(dp: Float): Float = throw UnsupportedOperationException("The Compose UI toolkit is not part of this app build")
}
