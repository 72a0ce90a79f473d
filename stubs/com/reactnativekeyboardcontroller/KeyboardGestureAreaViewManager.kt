// Stand-in for a library view manager (KeyboardGestureAreaViewManager): callers only list it.
package com.reactnativekeyboardcontroller

import com.facebook.react.uimanager.ViewManager

class KeyboardGestureAreaViewManager : ViewManager<Any?, Any?>()
