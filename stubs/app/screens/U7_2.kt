// Stand-in for renamed UI-toolkit helpers (short name app.screens.U7_2): the modal bottom sheet
// composable and a window's cutout size. The UI toolkit is not part of this build.
package app.screens

object U7_2 {
    @JvmStatic
    fun i(modifier: C0.s_2, state: W7_2, properties: C7_2, shape: a1.Q_2, container: J0.X_2, content: J0.X_2, composer: l0.l_2, changed: Int): Unit =
        throw UnsupportedOperationException("The Compose UI toolkit is not part of this app build")

    /** The cutout size of [source], packed as two Ints in a Long. */
    @JvmStatic
    fun q(source: f0.l_2): Long =
        throw UnsupportedOperationException("UI toolkit window insets are not part of this build")
}
