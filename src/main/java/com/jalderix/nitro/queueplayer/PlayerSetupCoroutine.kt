/*
 * Runs player setup under setupMutex so overlapping calls take turns: gets the React context via
 * runOnPlayer, attaches it, follows cast and AirPlay routes, then dispatches the config with that
 * context.
 */
package com.jalderix.nitro.queueplayer

import com.facebook.react.bridge.ReactApplicationContext
import kotlinx.coroutines.sync.withLock
import app.playback.DispatchedTask

internal suspend fun TrackPlayer.setUpPlayer(
  config: PlayerConfig?,
) {
  setupMutex.withLock {
    val context = runOnPlayer(PlaybackStateAction(1)) as ReactApplicationContext

    runOnPlayer(StartPlaybackAction(this, 24))

    attachContext(context)

    followCastSessions()
    followAirPlaySink()

    runOnPlayer(DispatchedTask(this, config, context, 6))
  }
}
