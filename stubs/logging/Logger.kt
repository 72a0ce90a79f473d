// Stand-in for React Native's log facade (renamed logging.Logger): the members this app calls.
package logging

import android.util.Log

object Logger {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
