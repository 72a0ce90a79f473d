// Stand-in for a library view manager (ScreenStackViewManager): callers only list it.
package com.swmansion.rnscreens

import com.facebook.react.uimanager.ViewManager

class ScreenStackViewManager : ViewManager<Any?, Any?>()
