// Stand-in for React Native's StatusBarModule: the members this app calls.
package com.facebook.react.modules.statusbar

import android.app.Activity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

object StatusBarModule {
    /** Hides ([hidden] true) or shows the status bar of [activity]'s window. */
    @JvmStatic
    fun a(activity: Activity, hidden: Boolean) {
        val window = activity.window
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        if (hidden) {
            controller.hide(WindowInsetsCompat.Type.statusBars())
        } else {
            controller.show(WindowInsetsCompat.Type.statusBars())
        }
    }
}
