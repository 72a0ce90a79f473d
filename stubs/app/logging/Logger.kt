// Stand-in for a renamed logging helper: the members this app calls.
package app.logging

import android.util.Log

object Logger {
    @JvmStatic fun e(source: Class<*>, message: String, error: Throwable) {
        Log.e(source.simpleName, message, error)
    }

    @JvmStatic fun warn(tag: String, message: String, error: Throwable) {
        Log.w(tag, message, error)
    }
}
