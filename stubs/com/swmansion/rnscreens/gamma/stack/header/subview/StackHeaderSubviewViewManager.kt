// Stand-in for a library view manager (StackHeaderSubviewViewManager): callers only list it.
package com.swmansion.rnscreens.gamma.stack.header.subview

import com.facebook.react.uimanager.ViewManager

class StackHeaderSubviewViewManager : ViewManager<Any?, Any?>()
