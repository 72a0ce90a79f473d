// Stand-in for a library view manager (OverKeyboardViewManager): callers only list it.
package com.reactnativekeyboardcontroller

import com.facebook.react.uimanager.ViewManager

class OverKeyboardViewManager : ViewManager<Any?, Any?>()
