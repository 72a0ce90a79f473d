package com.jalderix.nitro.queueplayer

import android.util.Log
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks

/**
 * `Player.Listener` for the crossfade engine's players. Forwards player events to
 * the engine's event listener as long as the engine has not been released.
 */
class CrossfadeEngineListener(
  private val engine: CrossfadeEngine,
) : Player.Listener {

  override fun onMediaItemTransition(
    mediaItem: MediaItem?,
    @androidx.media3.common.Player.MediaItemTransitionReason reason: Int,
  ) {
    // Every callback returns early once the engine is released, so nothing reaches the event
    // listener after release.
    if (engine.released) return
    // Invalidate the cached media item index before forwarding the transition.
    engine.lastMediaItemIndex = -1
    engine.eventListener?.onMediaItemTransition(engine, reason)
  }

  override fun onPlaybackStateChanged(playbackState: Int) {
    if (engine.released) return
    if (playbackState == Player.STATE_ENDED) {
      // The player ended while a fade is still running: finish the fade so
      // playback continues on the standby leg.
      if (engine.crossfadeJob?.isActive == true) {
        engine.completeCrossfade()
      }
      // Ended is reported after any running fade has been completed, not instead of it.
      engine.eventListener?.onPlaybackEnded(engine)
    }
    // Sent for every state change, including ended. A null reason means no play-when-ready reason
    // applies.
    engine.eventListener?.onPlaybackStateChanged(engine, null)
  }

  override fun onIsPlayingChanged(isPlaying: Boolean) {
    if (engine.released) return
    // Changes to isPlaying reuse the state callback with a null reason.
    engine.eventListener?.onPlaybackStateChanged(engine, null)
  }

  override fun onPlayWhenReadyChanged(
    playWhenReady: Boolean,
    @androidx.media3.common.Player.PlayWhenReadyChangeReason reason: Int,
  ) {
    if (engine.released) return
    // While the secondary leg is active, a pause is reported as an audio focus loss.
    val effectiveReason = if (engine.secondaryActiveFlag && !playWhenReady) {
      Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_FOCUS_LOSS
    } else {
      reason
    }
    engine.eventListener?.onPlaybackStateChanged(engine, effectiveReason)
  }

  override fun onPlayerError(error: PlaybackException) {
    if (engine.released) return
    if (engine.crossfadeJob?.isActive == true) {
      // The leading leg failed during a fade: promote the standby leg instead
      // of reporting the error.
      Log.w(TAG, "leading leg failed mid-fade; promoting standby", error)
      engine.completeCrossfade()
      return
    }
    // Outside a fade, errors are forwarded together with the current player's media item index.
    engine.eventListener?.onPlayerError(engine, error, engine.currentPlayer.currentMediaItemIndex)
  }

  override fun onPositionDiscontinuity(
    oldPosition: Player.PositionInfo,
    newPosition: Player.PositionInfo,
    @androidx.media3.common.Player.DiscontinuityReason reason: Int,
  ) {
    if (engine.released) return
    // Only automatic transitions restart the track timer. Seeks and other discontinuities leave it
    // unchanged.
    if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
      engine.eventListener?.trackStartNanos = System.nanoTime()
    }
  }

  override fun onTracksChanged(tracks: Tracks) {
    if (engine.released) return
    engine.eventListener?.fixMediaDuration(engine)
  }

  companion object {
    private const val TAG = "RNQP.CrossfadeEngine"
  }
}
