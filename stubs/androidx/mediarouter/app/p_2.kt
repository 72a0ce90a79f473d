// Stand-in for MediaControllerCompat.Callback as the mediarouter dialog uses it (obfuscated p_2).
package androidx.mediarouter.app

import android.media.session.MediaController
import android.os.Handler

open class p_2 {
    /** The framework callback. */
    @JvmField val a = object : MediaController.Callback() {}

    /** The extra-callback stub, when registered. */
    @JvmField var c: android.support.v4.media.session.g_2? = null

    var handler: Handler? = null

    val events = ArrayList<Int>()

    /** setHandler. */
    fun f(handler: Handler?) {
        this.handler = handler
    }

    /** postToHandler. */
    fun e(what: Int, obj: Any?, data: Any?) {
        events.add(what)
    }
}
