/*
 * Keeps the controller's device map and published device list in step with the media router. Any
 * added, removed or changed route rebuilds both from every router route that matches the Cast
 * selector.
 */
package app.cast

import castdevices.QueueRefresher
import com.google.android.gms.cast.CastDevice
import androidx.mediarouter.media.MediaRouter.RouteInfo as Route
import androidx.mediarouter.media.MediaRouter as Router
import androidx.mediarouter.media.MediaRouter.Callback as RouterCallback

class CastRouteCallback(private val controller: CastController) : RouterCallback() {
    private fun refreshRoutes() {
        // The map is cleared first so that vanished routes drop out. Keys are "chromecast:" plus
        // the device id, or the route id when there is none.
        controller.devicesById.clear()
        val routes: List<Route> = controller.mediaRouter.routes
            .filter { it.matchesSelector(controller.routeSelector) }

        val devices = routes.mapNotNull { route ->
            val device = CastDevice.getFromBundle(route.extras) ?: return@mapNotNull null
            val id = device.deviceId ?: route.id
            controller.devicesById["chromecast:$id"] = route
            QueueRefresher.describe(device)
        }
        controller.routesCallback?.invoke(devices)
    }

    override fun onRouteAdded(router: Router, route: Route) = refreshRoutes()

    override fun onRouteRemoved(router: Router, route: Route) = refreshRoutes()

    override fun onRouteChanged(router: Router, route: Route) = refreshRoutes()
}
