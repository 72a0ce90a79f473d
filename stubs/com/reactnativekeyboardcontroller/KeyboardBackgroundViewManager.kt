// Stand-in for a library view manager (KeyboardBackgroundViewManager): callers only list it.
package com.reactnativekeyboardcontroller

import com.facebook.react.uimanager.ViewManager

class KeyboardBackgroundViewManager : ViewManager<Any?, Any?>()
