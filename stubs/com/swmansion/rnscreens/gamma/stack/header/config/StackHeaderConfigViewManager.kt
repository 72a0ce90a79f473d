// Stand-in for a library view manager (StackHeaderConfigViewManager): callers only list it.
package com.swmansion.rnscreens.gamma.stack.header.config

import com.facebook.react.uimanager.ViewManager

class StackHeaderConfigViewManager : ViewManager<Any?, Any?>()
