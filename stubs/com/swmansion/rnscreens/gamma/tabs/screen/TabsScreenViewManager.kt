// Stand-in for a library view manager (TabsScreenViewManager): callers only list it.
package com.swmansion.rnscreens.gamma.tabs.screen

import com.facebook.react.uimanager.ViewManager

class TabsScreenViewManager : ViewManager<Any?, Any?>()
