// Stand-in for a library's window-insets controller source (renamed insets.InsetsControllerProvider): the members this app calls.
package insets

import androidx.core.view.I0_2

fun interface InsetsControllerProvider {
    /** The insets controller of the current window, or null when there is none. */
    fun insetsController(): I0_2?
}
