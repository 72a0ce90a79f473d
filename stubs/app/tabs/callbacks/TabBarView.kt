// Stand-in for a renamed react-native-screens internal (the bottom tab bar view): the members this app calls.
package app.tabs.callbacks

import android.view.View

interface TabBarView {
    /** The item view with [id]; the tab bar has one for every menu item. */
    fun <T : View> findViewById(id: Int): T
}
