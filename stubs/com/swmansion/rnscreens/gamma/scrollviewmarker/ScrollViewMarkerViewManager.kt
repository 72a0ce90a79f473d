// Stand-in for a library view manager (ScrollViewMarkerViewManager): callers only list it.
package com.swmansion.rnscreens.gamma.scrollviewmarker

import com.facebook.react.uimanager.ViewManager

class ScrollViewMarkerViewManager : ViewManager<Any?, Any?>()
