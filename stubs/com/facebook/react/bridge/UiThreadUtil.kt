// Stand-in for React Native's UiThreadUtil: the members this app calls.
package com.facebook.react.bridge

import android.os.Handler
import android.os.Looper

object UiThreadUtil {
    /**
     * Throws when called off the main thread.
     */
    @JvmStatic
    fun assertOnUiThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw AssertionError("Expected to run on UI thread!")
        }
    }

    /**
     * The main thread's handler.
     */
    @JvmStatic
    fun a(): Handler = Handler(Looper.getMainLooper())

    /**
     * Posts [runnable] to the main thread.
     */
    @JvmStatic
    fun runOnUiThread(runnable: Runnable) {
        a().post(runnable)
    }
}
