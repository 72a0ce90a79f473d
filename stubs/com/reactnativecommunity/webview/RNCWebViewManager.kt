// Stand-in for a library view manager (RNCWebViewManager): callers only list it.
package com.reactnativecommunity.webview

import com.facebook.react.uimanager.ViewManager

class RNCWebViewManager : ViewManager<Any?, Any?>()
