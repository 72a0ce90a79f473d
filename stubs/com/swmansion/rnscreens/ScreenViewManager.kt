// Stand-in for a library view manager (ScreenViewManager): callers only list it.
package com.swmansion.rnscreens

import com.facebook.react.uimanager.ViewManager

class ScreenViewManager : ViewManager<Any?, Any?>()
