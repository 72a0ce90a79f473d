// Stand-in for react-native-screens' tab screen view (renamed package): the members this app calls.
package app.tabs

import android.graphics.drawable.Drawable

/** A tab whose icons are set from loaded drawables. */
open class TabsContainer {
    @JvmField
    var icon: Drawable? = null

    @JvmField
    var selectedIcon: Drawable? = null
}
