// Stand-in for react-native-screens' TabsScreenViewManager: the two icon setters this app calls (obfuscated a and b).
package com.swmansion.rnscreens.gamma.tabs.screen;

import android.graphics.drawable.Drawable;

import app.tabs.TabsContainer;
import kotlin.Unit;

public final class TabsScreenViewManager {
    private TabsScreenViewManager() {}

    /** Sets the tab's icon. */
    public static Unit a(TabsContainer tab, Drawable drawable) {
        tab.icon = drawable;
        return Unit.INSTANCE;
    }

    /** Sets the tab's selected icon. */
    public static Unit b(TabsContainer tab, Drawable drawable) {
        tab.selectedIcon = drawable;
        return Unit.INSTANCE;
    }
}
