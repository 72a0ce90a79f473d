// Stand-in for Expo Location's module: the members this app calls.
package expo.modules.location

import app.location.LocationPayload

class LocationModule {
    var lastUpdate: LocationPayload? = null

    companion object {
        @JvmStatic fun handleLocationUpdate(module: LocationModule, payload: LocationPayload): Any? {
            module.lastUpdate = payload
            return Unit
        }
    }
}
