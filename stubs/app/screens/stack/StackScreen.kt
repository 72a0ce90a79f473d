// Stand-in for react-native-screens' StackScreen view (renamed package): the members this app calls.
package app.screens.stack

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import java.lang.ref.WeakReference

/** Told when a screen's prevent-native-dismiss flag changes. */
fun interface PreventNativeDismissChangeObserver {
    fun onPreventNativeDismissChanged()
}

/** Sends a screen's events to JS. */
interface ScreenEventEmitter {
    fun emitOnDismiss(isNativeDismiss: Boolean)
}

/** One screen of a native stack, named in the fragment back stack by [screenKey]. */
open class StackScreen(
    context: Context,
    val screenKey: String,
    val eventEmitter: ScreenEventEmitter,
) : FrameLayout(context) {
    var activityMode: ScreenMode = ScreenMode.DETACHED

    var isNativelyDismissed: Boolean = false

    var preventNativeDismissChangeObserver: PreventNativeDismissChangeObserver? = null

    /** The stack this screen belongs to; cleared when the stack goes away. */
    var stackHost: WeakReference<StackHost> = WeakReference(null)

    /** The fragment view that currently hosts this screen. */
    var containerView: View? = null
}
