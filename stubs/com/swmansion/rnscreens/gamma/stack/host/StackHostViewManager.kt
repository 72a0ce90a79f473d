// Stand-in for a library view manager (StackHostViewManager): callers only list it.
package com.swmansion.rnscreens.gamma.stack.host

import com.facebook.react.uimanager.ViewManager

class StackHostViewManager : ViewManager<Any?, Any?>()
