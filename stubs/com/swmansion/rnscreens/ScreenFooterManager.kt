// Stand-in for a library view manager (ScreenFooterManager): callers only list it.
package com.swmansion.rnscreens

import com.facebook.react.uimanager.ViewManager

class ScreenFooterManager : ViewManager<Any?, Any?>()
