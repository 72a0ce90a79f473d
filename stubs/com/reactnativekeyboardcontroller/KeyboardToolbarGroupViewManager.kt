// Stand-in for a library view manager (KeyboardToolbarGroupViewManager): callers only list it.
package com.reactnativekeyboardcontroller

import com.facebook.react.uimanager.ViewManager

class KeyboardToolbarGroupViewManager : ViewManager<Any?, Any?>()
