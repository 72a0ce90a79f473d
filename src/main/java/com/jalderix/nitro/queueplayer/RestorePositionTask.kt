package com.jalderix.nitro.queueplayer

/**
 * Puts the player back at the queue [index] and [positionMs] saved before a handover
 * (QueuePlayerCoroutine 24 posts it on the main thread, where the engine lives). A negative index
 * means nothing was saved; without a bound service there is no player to move.
 */
class RestorePositionTask(
  private val index: Int,
  private val positionMs: Long,
  private val player: TrackPlayer,
) : Runnable {
  override fun run() {
    if (index < 0) return
    val exo = player.currentExoPlayer() ?: return
    if (index >= exo.mediaItemCount) return
    exo.seekTo(index, positionMs.coerceAtLeast(0L))
  }
}
