package app.cast

import android.os.Bundle
import app.callbacks.TaggedFunction2
import castlistener.CastContextHolder
import castlistener.SessionManager
import castmedia.CastControlIntent
import com.facebook.react.bridge.ReactApplicationContext
import com.jalderix.nitro.queueplayer.CastCallback
import mediarouter.Route
import mediarouter.RouteSelector
import mediarouter.Router
import threading.ThreadChecks

class CastController(
    context: ReactApplicationContext,
    castContext: CastContextHolder,
) {
    /**
     * All callbacks are optional; events arriving while one is null are dropped.
     */
    var sessionStartedCallback: TaggedFunction2? = null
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
        RouteSelector(bundle, categories)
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
}
