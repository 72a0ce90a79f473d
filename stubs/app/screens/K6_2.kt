// Stand-in for the when-mapping of the UI toolkit's SnackbarDuration (Indefinite, Long, Short) to the cases 1, 2, 3.
package app.screens

object K6_2 {
    @JvmField
    val `$EnumSwitchMapping$0`: IntArray = intArrayOf(1, 2, 3)
}
