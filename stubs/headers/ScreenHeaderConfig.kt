// Stand-in for react-native-screens' header config view (renamed headers.ScreenHeaderConfig): the members this app calls.
package headers

import android.view.View
import androidx.appcompat.widget.Toolbar

abstract class ScreenHeaderConfig(
    /** The header's view. */
    @JvmField val headerView: View,
) {
    /** The screen host the header belongs to, or null while it is not attached to one. */
    @JvmField
    var screenHost: Any? = null

    /** A checkable menu item [id] of [toolbar] was pressed. */
    abstract fun onMenuItemChecked(toolbar: Toolbar, id: String, extra: Any?)
}

/** The header's toolbar view. */
class HeaderToolbarView(@JvmField val toolbar: Toolbar)
