// Stand-in for a library view manager (TabsScreenViewManager): callers list it, and TabsDispatcher calls its two icon setters (R8 names a and b).
package com.swmansion.rnscreens.gamma.tabs.screen

import android.graphics.drawable.Drawable
import app.tabs.TabsContainer
import com.facebook.react.uimanager.ViewManager

class TabsScreenViewManager : ViewManager<Any?, Any?>() {
    companion object {
        /** Sets the tab's icon. */
        @JvmStatic
        fun a(tab: TabsContainer, drawable: Drawable): Unit {
            tab.icon = drawable
        }

        /** Sets the tab's selected icon. */
        @JvmStatic
        fun b(tab: TabsContainer, drawable: Drawable): Unit {
            tab.selectedIcon = drawable
        }
    }
}
