// Stand-in for the UI toolkit's accessibility monitor (obfuscated h0.v0_2): the enabled state (n) and the optional touch (o) and services (p) listeners.
package h0

import android.accessibilityservice.AccessibilityServiceInfo
import android.view.accessibility.AccessibilityManager

class v0_2(
    @JvmField val n: l0.j0_2<Any?>,
    @JvmField val o: u0_2?,
    @JvmField val p: t0_2?,
) : AccessibilityManager.AccessibilityStateChangeListener {
    override fun onAccessibilityStateChanged(enabled: Boolean) {
        n.value = enabled
    }

    companion object {
        /** Whether a spoken-feedback service is enabled. */
        @JvmStatic
        fun c(manager: AccessibilityManager): Boolean =
            manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN).isNotEmpty()

        /** Whether any accessibility service is enabled. */
        @JvmStatic
        fun d(manager: AccessibilityManager): Boolean =
            manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK).isNotEmpty()
    }
}
