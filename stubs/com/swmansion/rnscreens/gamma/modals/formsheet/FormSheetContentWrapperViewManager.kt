// Stand-in for a library view manager (FormSheetContentWrapperViewManager): callers only list it.
package com.swmansion.rnscreens.gamma.modals.formsheet

import com.facebook.react.uimanager.ViewManager

class FormSheetContentWrapperViewManager : ViewManager<Any?, Any?>()
