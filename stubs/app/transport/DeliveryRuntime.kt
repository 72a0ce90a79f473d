// Stand-in for a renamed transport-runtime internal: holds what it is built with.
package app.transport

import app.time.WallClock
import app.timer.UptimeClock
import javax.inject.Provider

class DeliveryRuntime(
    val wallClock: WallClock,
    val uptimeClock: UptimeClock,
    val defaults: DeliveryDefaults,
    val scheduler: DeliveryScheduler,
    val uploader: Provider<*>,
)
