// Stand-in for the UI toolkit's touch exploration listener (obfuscated h0.u0_2): keeps the enabled flag in a state (l).
package h0

import android.view.accessibility.AccessibilityManager

class u0_2(@JvmField val l: l0.j0_2<Any?>) : AccessibilityManager.TouchExplorationStateChangeListener {
    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        l.value = enabled
    }
}
