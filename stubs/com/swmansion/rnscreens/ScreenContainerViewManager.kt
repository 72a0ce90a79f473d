// Stand-in for a library view manager (ScreenContainerViewManager): callers only list it.
package com.swmansion.rnscreens

import com.facebook.react.uimanager.ViewManager

class ScreenContainerViewManager : ViewManager<Any?, Any?>()
