// Stand-in for an R8-merged helper (obfuscated V4.a_2): g turns the services state holder into a services listener.
package V4

import android.view.accessibility.AccessibilityManager

object a_2 {
    /** A listener that refreshes both of [state]'s values when the enabled services change. */
    @JvmStatic
    fun g(state: h0.t0_2): AccessibilityManager.AccessibilityServicesStateChangeListener =
        AccessibilityManager.AccessibilityServicesStateChangeListener { manager ->
            state.a.value = h0.v0_2.c(manager)
            state.b.value = h0.v0_2.d(manager)
        }
}
