// Stand-in for the Cast SDK's SessionManager (renamed; a = addSessionManagerListener, b = endCurrentSession): the members this app calls.
package castlistener

import android.content.Context
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.CastMediaControlIntent
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Starts a cast session when a Cast route is selected on the media router and ends it when the
 * route is unselected or [b] is called. Must be used on the main thread.
 */
class SessionManager(context: Context, private val options: CastOptions) {
    private val router: MediaRouter by lazy { MediaRouter.getInstance(context) }
    private val listeners = CopyOnWriteArrayList<SessionManagerListener<CastRemoteClient>>()
    private var watching = false

    /** The session that is running, or null. */
    var currentCastSession: CastRemoteClient? = null
        private set

    private val routeWatcher = object : MediaRouter.Callback() {
        override fun onRouteSelected(router: MediaRouter, route: MediaRouter.RouteInfo, reason: Int) {
            val device = CastDevice.getFromBundle(route.extras) ?: return
            startSession(device)
        }

        override fun onRouteUnselected(router: MediaRouter, route: MediaRouter.RouteInfo, reason: Int) {
            if (currentCastSession != null) endSession(0)
        }
    }

    /** Adds a session listener; the first one also starts watching route selection. */
    fun a(listener: SessionManagerListener<CastRemoteClient>) {
        listeners.add(listener)
        if (!watching) {
            watching = true
            val category = CastMediaControlIntent.categoryForCast(options.receiverApplicationId)
            router.addCallback(MediaRouteSelector.Builder().addControlCategory(category).build(), routeWatcher)
        }
    }

    /** Ends the current session, if any ([stopCasting] stops the receiver application too). */
    fun b(stopCasting: Boolean) {
        if (currentCastSession == null) return
        if (stopCasting) currentCastSession?.remoteMediaClient?.stop()
        endSession(0)
    }

    private fun startSession(device: CastDevice) {
        if (currentCastSession != null) endSession(0)
        val session = CastRemoteClient(device, UUID.randomUUID().toString(), StandInReceiver())
        listeners.forEach { it.onSessionStarting(session) }
        currentCastSession = session
        listeners.forEach { it.onSessionStarted(session, session.sessionId) }
    }

    private fun endSession(error: Int) {
        val session = currentCastSession ?: return
        listeners.forEach { it.onSessionEnding(session) }
        currentCastSession = null
        listeners.forEach { it.onSessionEnded(session, error) }
    }
}
