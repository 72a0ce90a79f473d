/*
 * Binder over a PlaybackService that gives out the service's engine and a random per-instance
 * token, and pushes new skip settings into the service fields, the player wrapper's seek
 * increments and the session's media button preferences.
 */
package com.jalderix.nitro.queueplayer

import android.os.Binder
import java.util.UUID

internal class PlaybackBinder(
  val service: PlaybackService,
) : Binder() {
  val token: UUID = UUID.randomUUID()

  fun getEngine(): PlaybackEngine = service.engine

  fun updateSkipMode(
    mode: RemoteSkipMode,
    skipForwardMs: Long,
    skipBackMs: Long,
  ) {
    service.skipMode = mode
    service.skipBackMs = skipBackMs
    service.skipForwardMs = skipForwardMs

    // Keep the player wrapper's seek increments in sync.
    service.playerWrapper?.forwardSeekMs = skipForwardMs
    service.playerWrapper?.rewindSeekMs = skipBackMs

    // Refresh the session's media button preferences.
    service.mediaSession?.setMediaButtonPreferences(service.getMediaButtonPreferences())
  }
}
