// Stand-in for Expo Location's module: the members this app calls (d hands a location result to its callback).
package expo.modules.location

import app.location.LocationPayload

class LocationModule {
    var lastUpdate: LocationPayload? = null

    companion object {
        @JvmStatic fun handleLocationUpdate(module: LocationModule, payload: LocationPayload): Any? {
            module.lastUpdate = payload
            return Unit
        }

        /** Hands [value] to [callback]. */
        @JvmStatic fun d(callback: (Any?) -> Any?, value: Any?) {
            callback(value)
        }

        /** Handles a failed location request of [module]. Not available in this build. */
        @JvmStatic fun f(module: LocationModule, exception: Exception) {
            throw UnsupportedOperationException("Expo location requests are not part of this build", exception)
        }
    }
}
