// Stand-in for Expo Location's helpers: the members this app calls (Companion.c hands a location result to its callback).
package expo.modules.location

import android.location.Location
import expo.modules.kotlin.Promise

object LocationHelpers {
    /** Resolves [promise] with the location's coordinates. */
    @JvmStatic fun resolveLocation(promise: Promise, location: Location): Any? {
        promise.resolve(
            mapOf(
                "latitude" to location.latitude,
                "longitude" to location.longitude,
                "timestamp" to location.time,
            ),
        )
        return Unit
    }

    /** LocationHelpers.Companion as Java callers name it. */
    object Companion {
        /** Hands [value] to [callback]. */
        @JvmStatic fun c(callback: (Any?) -> Any?, value: Any?) {
            callback(value)
        }
    }
}
