// Stand-in for a library view manager (SafeAreaViewManager): callers only list it.
package com.th3rdwave.safeareacontext

import com.facebook.react.uimanager.ViewManager

class SafeAreaViewManager : ViewManager<Any?, Any?>()
