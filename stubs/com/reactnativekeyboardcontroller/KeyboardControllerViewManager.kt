// Stand-in for a library view manager (KeyboardControllerViewManager): callers only list it.
package com.reactnativekeyboardcontroller

import com.facebook.react.uimanager.ViewManager

class KeyboardControllerViewManager : ViewManager<Any?, Any?>()
