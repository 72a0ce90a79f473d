// Stand-in for Reanimated's keyboard WindowsInsetsManager: the members this app calls.
package com.swmansion.reanimated.keyboard

import android.app.Activity
import androidx.core.view.WindowCompat

class WindowsInsetsManager(@JvmField val activity: Activity) {
    companion object {
        /** Lets [manager]'s window draw behind the system bars ([edgeToEdge] true) or not. */
        @JvmStatic
        fun a(manager: WindowsInsetsManager, edgeToEdge: Boolean) {
            WindowCompat.setDecorFitsSystemWindows(manager.activity.window, !edgeToEdge)
        }
    }
}
