// Stand-in for a library view manager (SearchBarManager): callers only list it.
package com.swmansion.rnscreens

import com.facebook.react.uimanager.ViewManager

class SearchBarManager : ViewManager<Any?, Any?>()
