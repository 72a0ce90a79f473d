// Stand-in for react-native-screens' tab screen view (renamed package): the members this app calls.
package app.tabs

import android.graphics.drawable.Drawable

open class TabsContainer {
    @JvmField
    var icon: Drawable? = null

    @JvmField
    var selectedIcon: Drawable? = null

    open val tabBarItemAccessibilityLabel: String? = null

    open val tabBarItemTestID: String? = null
}
