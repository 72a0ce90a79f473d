package com.jalderix.nitro.queueplayer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * Automation routine for equal-power crossfade.
 */
internal suspend fun CoroutineScope.crossfadeVolumeRoutine(
  startTime: Long,
  duration: Long,
  engine: CrossfadeEngine
) {
  while (isActive) {
    // Elapsed time is measured with System.nanoTime, so startTime and duration must both be in
    // nanoseconds.
    val rawProgress = (System.nanoTime() - startTime).toFloat() / duration
    val progress = rawProgress.coerceIn(0f, 1f)

    // Equal power: cos² + sin² = 1. At progress 0.5 the angle is π/4 and each gain is about 0.707.
    val angle = (progress.coerceIn(0f, 1f) * (PI / 2).toFloat()).toDouble()
    val fadeOut = cos(angle).toFloat()
    val fadeIn = sin(angle).toFloat()

    val vol = engine.effectiveVolume
    engine.currentPlayer.volume = fadeOut * vol
    engine.otherPlayer.volume = fadeIn * vol

    if (progress >= 1f) break
    delay(20)
  }

  // Ensure final state
  engine.currentPlayer.volume = 0f
  // Exact end values are set here because the float cos(π/2) is not exactly 0.
  engine.otherPlayer.volume = engine.effectiveVolume
  // Swap only after the volumes are set, so the player that faded in becomes current.
  engine.swapPlayers()
  engine.crossfadeJob = null
}

/**
 * The fade as a coroutine body, as PlayerCoroutine's crossfade start launches it in the engine's
 * scope: runs [crossfadeVolumeRoutine] with the start time and duration in nanoseconds.
 */
internal class CrossfadeVolumeRoutine(
  private val startTime: Long,
  private val duration: Long,
  private val engine: CrossfadeEngine,
  @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    scope.crossfadeVolumeRoutine(startTime, duration, engine)
  }
}
