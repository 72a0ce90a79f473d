package com.jalderix.nitro.queueplayer

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The last remote skip settings of the process, so a recreated service starts with the buttons
 * and increments the app asked for. [observe] applies each value to a running service.
 */
internal object RemoteSkipConfig {
  data class Settings(val mode: RemoteSkipMode, val skipBackMs: Long, val skipForwardMs: Long)

  val current = MutableStateFlow<Settings?>(null)

  /** Applies the settings to [service] now and on every change, until the caller is cancelled. */
  suspend fun observe(service: PlaybackService) {
    current.collect { settings ->
      if (settings != null) service.localBinder.updateSkipMode(settings.mode, settings.skipForwardMs, settings.skipBackMs)
    }
  }
}
