package app.cast

import android.os.Bundle
import app.bridge.dispatch.CallbackDispatcher
import castlistener.CastContextHolder
import castlistener.SessionManager
import castmedia.CastControlIntent
import com.facebook.react.bridge.ReactApplicationContext
import com.jalderix.nitro.queueplayer.CastCallback
import com.jalderix.nitro.queueplayer.SetVolumeAction
import androidx.mediarouter.media.MediaRouter.RouteInfo as Route
import androidx.mediarouter.media.MediaRouteSelector as RouteSelector
import androidx.mediarouter.media.MediaRouter as Router
import threading.ThreadChecks

class CastController(
    context: ReactApplicationContext,
    castContext: CastContextHolder,
) {
    /**
     * All callbacks are optional; events arriving while one is null are dropped.
     */
    var sessionStartedCallback: Function2<Any?, Any?, Any?>? = null
    var sessionEndedCallback: CastCallback? = null
    var sessionErrorCallback: CastCallback? = null
    var routesCallback: CastCallback? = null
    var ending: Boolean = false

    val mediaRouter: Router = Router.getInstance(context)

    // Selector for routes that support the configured Cast receiver.
    val routeSelector: RouteSelector = run {
        ThreadChecks.checkMainThread()
        // Throws when no category can be built for the configured receiver application id.
        val category = CastControlIntent.categoryForCast(castContext.castOptions.receiverApplicationId)
            ?: throw IllegalArgumentException("category must not be null")
        val categories = ArrayList<String>()
        if (!categories.contains(category)) {
            categories.add(category)
        }
        val bundle = Bundle()
        bundle.putStringArrayList("controlCategories", categories)
        // The bundle and the category list hold the same single category.
        RouteSelector.fromBundle(bundle)!!
    }
    /**
     * Insertion-ordered; cleared and refilled by CastRouteCallback on each route change.
     */
    val devicesById = LinkedHashMap<String, Route>()
    /**
     * Must be read on the main thread, as checked here.
     */
    val sessionManager: SessionManager = run {
        ThreadChecks.checkMainThread()
        castContext.sessionManager
    }
    /**
     * Created after routeSelector and devicesById, both of which the callback reads.
     */
    val routeCallback: CastRouteCallback = CastRouteCallback(this)
    var sessionListener: CastSessionListener? = null

    // The same things under the names the discovery and session code uses.
    val selector: RouteSelector
        get() = routeSelector
    val routes: LinkedHashMap<String, Route>
        get() = devicesById
    val routerCallback: CastRouteCallback
        get() = routeCallback
    var onDevicesChanged: CastCallback?
        get() = routesCallback
        set(value) {
            routesCallback = value
        }

    /** True between startDiscovery and stopDiscovery. Main thread only. */
    var isDiscovering: Boolean = false

    /** Watches the router for Cast routes and publishes the current ones (CallbackDispatcher kind 13). */
    fun startDiscovery() {
        CallbackDispatcher(13).invoke(this)
    }

    /** Stops watching the router and publishes an empty list (CallbackDispatcher kind 11). */
    fun stopDiscovery() {
        CallbackDispatcher(11).invoke(this)
    }

    /**
     * Selects the route of [receiverId] ("chromecast:" plus the device id); the session manager
     * starts the session and the session listener reports it. An unknown id is reported as a
     * failed start.
     */
    fun connect(receiverId: String) {
        ThreadChecks.checkMainThread()
        val route = devicesById[receiverId]
        if (route == null) {
            sessionErrorCallback?.invoke("start-failed:unknown receiver $receiverId")
            return
        }
        if (sessionListener == null) {
            val listener = CastSessionListener(this)
            sessionListener = listener
            sessionManager.a(listener)
        }
        mediaRouter.selectRoute(route)
    }

    /** Ends the session and unselects the route (CallbackDispatcher kind 12). */
    fun disconnect() {
        CallbackDispatcher(12).invoke(this)
    }

    /** Sends the volume (clamped to 0..1) to the current session. */
    fun setVolume(volume: Double) {
        SetVolumeAction(volume).invoke(this)
    }
}
