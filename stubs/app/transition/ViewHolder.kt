// Stand-in for react-native-screens' screen wrapper (renamed app.transition.ViewHolder): the members this app calls.
package app.transition

import android.view.View

abstract class ViewHolder(@JvmField val view: View) {
    /** Reports transition [progress] (0 to 1) of the screen, closing or not, going forward or not. */
    abstract fun dispatchTransitionProgress(progress: Float, closing: Boolean, goingForward: Boolean)
}
