// Stand-in for a library view manager (ModalScreenViewManager): callers only list it.
package com.swmansion.rnscreens

import com.facebook.react.uimanager.ViewManager

class ModalScreenViewManager : ViewManager<Any?, Any?>()
