// Stand-in for a library view manager (ScreenStackHeaderSubviewManager): callers only list it.
package com.swmansion.rnscreens

import com.facebook.react.uimanager.ViewManager

class ScreenStackHeaderSubviewManager : ViewManager<Any?, Any?>()
