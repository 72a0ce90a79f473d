// Stand-in for MediaControllerCompat (obfuscated h_2): the members this app calls.
package android.support.v4.media.session

import android.content.Context
import android.media.session.MediaController
import android.media.session.MediaSession

class h_2(context: Context, token: MediaSessionCompat.Token) {
    /** The framework controller. */
    @JvmField val a = MediaController(context, token.token as MediaSession.Token)

    /** Lock for the callback lists. */
    @JvmField val b = Any()

    /** Callbacks waiting for the extra binder. */
    @JvmField val c = ArrayList<androidx.mediarouter.app.p_2>()

    /** Registered extra-callback stubs. */
    @JvmField val d = HashMap<androidx.mediarouter.app.p_2, g_2>()

    /** The session's extra binder, once known. */
    @JvmField val e = ExtraBinderHolder()

    /** unregisterCallback. */
    fun b(callback: androidx.mediarouter.app.p_2) {
        a.unregisterCallback(callback.a)
        synchronized(b) {
            val stub = d.remove(callback)
            if (stub != null) e.a()?.unregister(stub)
            c.remove(callback)
        }
    }

    interface ExtraBinder {
        /** registerCallbackListener. */
        fun H(stub: g_2)

        fun unregister(stub: g_2)
    }
}
