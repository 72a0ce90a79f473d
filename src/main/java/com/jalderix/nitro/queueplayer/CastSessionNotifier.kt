package com.jalderix.nitro.queueplayer

internal class CastSessionNotifier(
  private val manager: CastManager,
  private val route: CastRoute,
  private val event: CastSessionDiedEvent,
) : Runnable {

  /**
   * Route listeners are always notified before session-died listeners.
   */
  override fun run() {
    manager.routeListeners.values.forEach { it.invoke(route) }
    manager.sessionDiedListeners.values.forEach { it.invoke(event) }
  }
}
