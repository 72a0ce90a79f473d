// Stand-in for a library view manager (SafeAreaViewManager): callers only list it.
package com.swmansion.rnscreens.safearea

import com.facebook.react.uimanager.ViewManager

class SafeAreaViewManager : ViewManager<Any?, Any?>()
