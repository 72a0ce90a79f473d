// Stand-in for a library view manager (SafeAreaProviderManager): callers only list it.
package com.th3rdwave.safeareacontext

import com.facebook.react.uimanager.ViewManager

class SafeAreaProviderManager : ViewManager<Any?, Any?>()
