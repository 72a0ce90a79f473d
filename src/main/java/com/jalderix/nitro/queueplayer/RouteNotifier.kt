/*
 * Runnable that calls every listener in manager.routeListeners with one route; all three
 * whichEvent branches do the same, so the code never changes what listeners receive.
 */
package com.jalderix.nitro.queueplayer

internal class RouteNotifier(
  private val manager: CastManager,
  private val route: CastRoute,
  private val whichEvent: Int,
) : Runnable {
  override fun run() {
    when (whichEvent) {
      0 ->
        manager.routeListeners.values.forEach { listener ->
          listener(route)
        }

      1 ->
        manager.routeListeners.values.forEach { listener ->
          listener(route)
        }

      else ->
        manager.routeListeners.values.forEach { listener ->
          listener(route)
        }
    }
  }
}
