// Stand-in for a library view manager (FormSheetHostViewManager): callers only list it.
package com.swmansion.rnscreens.gamma.modals.formsheet

import com.facebook.react.uimanager.ViewManager

class FormSheetHostViewManager : ViewManager<Any?, Any?>()
