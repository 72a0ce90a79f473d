// Stand-in for react-native-screens' stack screen fragment view (renamed package): the members this app calls.
package stackview

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.screens.stack.StackScreen

/** Told when the configuration of a [ConfigurationSource] changes. */
fun interface ConfigurationObserver {
    fun onConfigurationChanged()
}

/** A view whose configuration changes are reported to one observer. */
interface ConfigurationSource {
    var configurationObserver: ConfigurationObserver?
}

/** The fragment's root view: a content container holding [screen]. */
class ScreenFragmentView(
    context: Context,
    val screen: StackScreen,
    val isStackRoot: Boolean,
) : FrameLayout(context) {
    val contentContainer: FrameLayout = FrameLayout(context)

    var configurationSource: ConfigurationSource? = null

    var attachedView: View? = null

    init {
        addView(contentContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        contentContainer.addView(screen)
        screen.containerView = this
    }

    /** Stops listening to configuration changes. */
    fun removeObservers() {
        configurationSource?.configurationObserver = null
    }

    /** Drops padding applied to the content container. */
    fun resetLayout() {
        contentContainer.setPadding(0, 0, 0, 0)
    }
}
