package com.jalderix.nitro.queueplayer

import androidx.media3.common.Player

/**
 * A position ticker: QueuePlayerCoroutine 25 calls [tick] every five seconds while [player] plays,
 * and each tick hands the player's current position (ms) to [onPosition].
 */
class PositionTicker(@JvmField val onPosition: (Long) -> Unit, @JvmField val player: Player) {
  fun tick() {
    onPosition(player.currentPosition)
  }
}
