// Stand-in for the UI toolkit's API 33 accessibility helper (obfuscated h0.s0_2).
package h0

import android.view.accessibility.AccessibilityManager

object s0_2 {
    /** addAccessibilityServicesStateChangeListener (API 33). */
    @JvmStatic
    fun a(manager: AccessibilityManager, listener: AccessibilityManager.AccessibilityServicesStateChangeListener) {
        manager.addAccessibilityServicesStateChangeListener(listener)
    }
}
