// Stand-in for Fresco/React Native's FLog (obfuscated P3.a_2): the members this app calls.
package P3

import android.util.Log

object a_2 {
    /** Warning log. */
    @JvmStatic fun r(tag: String, message: String) {
        Log.w(tag, message)
    }

    /** Error log. */
    @JvmStatic fun g(tag: String, message: String) {
        Log.e(tag, message)
    }
}
