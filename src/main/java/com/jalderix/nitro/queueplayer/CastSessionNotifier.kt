package com.jalderix.nitro.queueplayer

internal class CastSessionNotifier(
  private val manager: CastManager,
  private val route: CastRoute,
  private val event: CastSessionDiedEvent,
  /** Where the event comes from: 0 AirPlay session death, 1 Chromecast session end, 2 Chromecast error. */
  val kind: Int = 0,
) : Runnable {

  /**
   * Route listeners are always notified before session-died listeners.
   */
  override fun run() {
    manager.routeListeners.values.forEach { it.invoke(route) }
    manager.sessionDiedListeners.values.forEach { it.invoke(event) }
  }
}

/** The same notifier under the name the session-death handlers use. */
internal typealias CastEventDispatcher = CastSessionNotifier
