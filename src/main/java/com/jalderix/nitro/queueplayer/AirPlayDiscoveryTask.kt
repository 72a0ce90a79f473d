package com.jalderix.nitro.queueplayer

import airplay.AirPlayBackend
import airplay.AirPlayDiscovery
import crossfade.CrossfadeEngine
import app.screens.o8_2

/** Shared body of several coroutine callbacks; [kind] selects which one runs with [flag]. */
internal class AirPlayDiscoveryTask(
  private val kind: Int,
  private val receiver: Any,
  private val flag: Boolean,
) : suspend (Any?) -> Unit {
  // As a collectLatest block (kind 3 on the AirPlay backend): each on / off value switches the
  // backend's discovery.
  constructor(backend: AirPlayBackend, completion: kotlin.coroutines.Continuation<*>?, kind: Int) :
    this(kind, backend, false)

  override suspend fun invoke(value: Any?) {
    if (value is Boolean) AirPlayDiscoveryTask(kind, (receiver as AirPlayBackend).discovery, value).run()
  }

  fun run() {
    when (kind) {
      0 -> { // Equalizer enable / disable
        val equalizer = receiver as Equalizer
        // No-op when already in the requested state, so listeners fire only on a real change.
        if (equalizer.nativeEqualizer.enabled != flag) {
          val state = equalizer.nativeEqualizer
          state.enabled = flag
          for (processing in state.processors.values) {
            processing.setEnabled(flag)
          }
          for (entry in equalizer.enabledListeners.listeners) {
            // Listeners run after every processor has been switched.
            entry.callback(equalizer.nativeEqualizer.enabled)
          }
        }
      }
      1 -> (receiver as CrossfadeEngine).setActive(flag)
      // Acts only when flag is false; true does nothing.
      2 -> if (!flag) (receiver as o8_2).a()
      else -> { // AirPlay discovery on / off
        val discovery = receiver as AirPlayDiscovery
        if (flag && !discovery.isDiscovering) {
          // With no device listener, discovery isn't started and isDiscovering stays false, so a
          // later call can retry.
          discovery.deviceListener?.let { context ->
            discovery.browser.startDiscovery(context)
            discovery.isDiscovering = true
          }
        } else if (!flag && discovery.isDiscovering) {
          discovery.browser.stopDiscovery()
          discovery.isDiscovering = false
        }
      }
    }
  }
}
