// Stand-in for a library view manager (ScreenStackHeaderConfigViewManager): callers only list it.
package com.swmansion.rnscreens

import com.facebook.react.uimanager.ViewManager

class ScreenStackHeaderConfigViewManager : ViewManager<Any?, Any?>()
