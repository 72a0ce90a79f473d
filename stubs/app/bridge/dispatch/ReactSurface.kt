// Stand-in for React Native's surface internals (renamed): the members this app calls.
package app.bridge.dispatch

import android.content.Context
import android.view.View
import com.facebook.react.uimanager.events.EventDispatcher

/** A view of a React surface. */
abstract class ReactSurface(context: Context) : View(context) {
    var updateScheduled: Boolean = false

    /** Whether the surface waits for a transition to end before it is redrawn. */
    var pending: Boolean = false

    /** Dispatcher of this surface's React events, or null while it has none. */
    var reactEventDispatcher: EventDispatcher? = null

    abstract fun performUpdate(surface: ReactSurface)

    companion object {
        /** [root] changed: it is redrawn. */
        @JvmStatic
        fun notifyChanged(root: ReactSurface) {
            root.invalidate()
        }
    }
}

fun interface SurfaceLifecycle {
    fun detach()
}
