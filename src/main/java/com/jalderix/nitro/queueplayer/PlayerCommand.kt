/*
 * Wraps one player operation in a parameterless function object, picked by an integer code. Codes
 * 0 to 4 expect a TrackPlayer target and act on the local engine, or on the cast session when
 * QueuePlayerHolder returns a backend. Any other code sets volume directly on a ChromecastSession.
 * Seek, speed, volume and skip ignore non-finite values, while the sleep-timer code treats them as
 * a cancel.
 */
package com.jalderix.nitro.queueplayer

import app.callbacks.CastSkipAction
import android.util.Log
import androidx.media3.common.C
import androidx.media3.common.Player
import app.player.QueuePlayerHolder
import app.cast.ChromecastSession
import kotlin.math.max
import app.screens.CastSeekAction

/**
 * target is cast to TrackPlayer for codes 0 to 4 and to ChromecastSession otherwise, so a
 * mismatched pair throws ClassCastException only when invoked.
 */
internal class PlayerCommand(
  private val target: Any,
  private val value: Double,
  private val whichCommand: Int,
) : () -> Unit {
  constructor(value: Double, player: TrackPlayer, whichCommand: Int) : this(player, value, whichCommand)

  override fun invoke() {
    when (whichCommand) {
      0 -> {
        var seconds = value
        val player = target as TrackPlayer
        // Only the cast path uses this value, and it clamps only negatives: -3.0 gives 0 and 12.5
        // gives 12500.
        val positionMs = ((if (seconds < 0.0) 0.0 else seconds) * 1000.0).toLong()
        val cast = QueuePlayerHolder.getBackend()

        if (cast == null) {
          val exo = player.currentExoPlayer()
          // Seeks locally while the player is idle or buffering, or once ready or ended only if
          // the item is seekable.
          if (exo != null && seconds.isFinite() &&
            (exo.playbackState != Player.STATE_READY && exo.playbackState != Player.STATE_ENDED || exo.isCurrentMediaItemSeekable)
          ) {
            val durationMs = player.serviceBinding?.getEngine()?.getDurationMs() ?: exo.duration
            if (seconds < 0.0) {
              seconds = 0.0
            } else if (durationMs != C.TIME_UNSET && durationMs > 0L) {
              val durationSec = durationMs / 1000.0
              if (seconds > durationSec) {
                seconds = durationSec
              }
            }
            // With clampSeekToBuffered, 200 s against a buffered position of 150000 ms becomes 150
            // s.
            if (player.playerConfig.clampSeekToBuffered == true) {
              val bufferedExo = player.currentExoPlayer()
              if (bufferedExo != null) {
                val bufferedMs = bufferedExo.bufferedPosition
                if (bufferedMs != C.TIME_UNSET && bufferedMs > 0L) {
                  val bufferedSec = bufferedMs / 1000.0
                  if (seconds > bufferedSec) {
                    seconds = bufferedSec
                  }
                }
              }
            }
            val binding = player.serviceBinding
            if (binding != null) {
              val engine = binding.getEngine()
              val index = player.currentIndex
              // A negative current index is sent as 0.
              engine.seekTo(if (index < 0) 0 else index, (1000.0 * seconds).toLong())
            }
            val tracker = player.progressTracker
            // Every milestone at or below the new ratio is marked fired, so a ratio of 0.6 adds 50
            // but not 75 if both are milestones; an unknown duration clears lastRatio instead.
            val resolved = player.resolveDuration(player.serviceBinding?.getEngine()?.getDurationMs() ?: C.TIME_UNSET)
            val ratio: Double? = if (resolved > 0.0) seconds / resolved else null
            if (ratio == null) {
              tracker.lastRatio = null
            } else {
              for (threshold in ProgressSeekTracker.milestones) {
                val percent = threshold.toInt()
                if (percent / 100.0 <= ratio) {
                  tracker.firedPercents.add(percent)
                }
              }
              tracker.lastRatio = ratio
            }
          }
        } else {
          val session = cast as ChromecastSession
          if (!session.closed) {
            session.runOnMainThread(CastSeekAction(session, positionMs, 1))
          }
        }
      }

      1 -> {
        val player = target as TrackPlayer
        if (value.isFinite()) {
          // Speed has a floor of 0.25 and no ceiling, so 0.1 becomes 0.25; it is stored even with
          // no ExoPlayer.
          val speed = max(0.25f, value.toFloat())
          player.speed = speed
          if (player.currentExoPlayer() != null) {
            player.serviceBinding?.getEngine()?.setPlaybackSpeed(speed)
          }
        }
      }

      2 -> {
        val player = target as TrackPlayer
        val mainHandler = player.mainHandler
        val sleepTimer = player.sleepTimerCore
        val seconds = value
        // A finite positive duration arms the timer, so 90 sets endTimeMs to now plus 90000; zero,
        // negative or non-finite values cancel it.
        if (seconds.isFinite() && !(seconds <= 0.0)) {
          player.restoreVolume()
          val now = System.currentTimeMillis()
          sleepTimer.mode = SleepTimerCore.Mode.DURATION
          sleepTimer.endTimeMs = now + (seconds * 1000).toLong()
          sleepTimer.paused = false
          sleepTimer.finished = false
          // The expiry check is posted after 500 ms only when no task is already pending.
          if (player.pendingTask == null) {
            val task = SleepTimerExpiry(player, 1)
            player.pendingTask = task
            mainHandler.postDelayed(task, 500L)
          }
          player.emitSleepTimer()
        } else {
          val wasActive = sleepTimer.mode != SleepTimerCore.Mode.INACTIVE
          player.restoreVolume()
          sleepTimer.reset()
          player.pendingTask?.let { mainHandler.removeCallbacks(it) }
          player.pendingTask = null
          // Cancelling an inactive timer emits nothing.
          if (wasActive) {
            player.emitSleepTimer()
          }
        }
      }

      3 -> {
        val player = target as TrackPlayer
        if (value.isFinite()) {
          // Volume passes through unclamped to the local engine or the cast backend.
          val volume = value.toFloat()
          val cast = QueuePlayerHolder.getBackend()
          if (cast == null) {
            player.volumeLevel = volume
            if (player.currentExoPlayer() != null) {
              player.serviceBinding?.getEngine()?.setVolume(volume)
            }
          } else {
            cast.setVolume(volume)
          }
        }
      }

      4 -> {
        val player = target as TrackPlayer
        if (value.isFinite()) {
          // The index is truncated, so 2.9 targets 2, then checked against the track count.
          val index = value.toInt()
          if (index >= 0 && index < player.tracks.size) {
            val cast = QueuePlayerHolder.getBackend()
            if (cast == null) {
              player.skipToIndexInternal(index)
            } else {
              val session = cast as ChromecastSession
              if (index >= 0) {
                session.runPlayerCommand("skipToQueueIndex", null, CastSkipAction(session, index, 3))
              }
            }
          }
        }
      }

      else -> {
        val session = target as ChromecastSession
        if (!session.closed) {
          // Errors from the cast SDK are logged, not thrown.
          val failure = runCatching { session.sdkSession.setVolume(value) }.exceptionOrNull()
          if (failure != null) {
            Log.w("ChromecastSession", "setVolume($value) failed", failure)
          }
        }
      }
    }
  }
}
