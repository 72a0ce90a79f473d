// Stand-in for a library view manager (TabsHostViewManager): callers only list it.
package com.swmansion.rnscreens.gamma.tabs.host

import com.facebook.react.uimanager.ViewManager

class TabsHostViewManager : ViewManager<Any?, Any?>()
