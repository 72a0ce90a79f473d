// Stand-in for a renamed UI-toolkit elevation (app.screens.z5_2): the members this app calls.
package app.screens

class z5_2 {
    /** The current elevation in px. */
    fun a(): Float = throw UnsupportedOperationException("The Compose UI toolkit is not part of this app build")
}
