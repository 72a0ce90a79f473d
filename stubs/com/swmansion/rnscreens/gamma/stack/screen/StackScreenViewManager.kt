// Stand-in for a library view manager (StackScreenViewManager): callers only list it.
package com.swmansion.rnscreens.gamma.stack.screen

import com.facebook.react.uimanager.ViewManager

class StackScreenViewManager : ViewManager<Any?, Any?>()
