// Stand-in for a library view manager (ScreenContentWrapperManager): callers only list it.
package com.swmansion.rnscreens

import com.facebook.react.uimanager.ViewManager

class ScreenContentWrapperManager : ViewManager<Any?, Any?>()
