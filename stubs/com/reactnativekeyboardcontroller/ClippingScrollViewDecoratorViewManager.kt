// Stand-in for a library view manager (ClippingScrollViewDecoratorViewManager): callers only list it.
package com.reactnativekeyboardcontroller

import com.facebook.react.uimanager.ViewManager

class ClippingScrollViewDecoratorViewManager : ViewManager<Any?, Any?>()
