package com.jalderix.nitro.queueplayer

import androidx.annotation.OptIn
import androidx.media3.common.ForwardingSimpleBasePlayer
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi

/**
 * The one player the session sees for a crossfading engine, which plays through two players in
 * turn: it forwards to whichever of them is heard and follows each switch.
 */
@OptIn(UnstableApi::class)
internal class CrossfadePlayerWrapper(@JvmField val engine: CrossfadeEngine) : ForwardingSimpleBasePlayer(engine.exoPlayer) {
  /** A crossfade made [player] the one that is heard; controllers see its state from now on. */
  fun setPrimary(player: Player) {
    if (player !== this.player) {
      setPlayer(player)
    }
    invalidateState()
  }

  /** The engine went back to its single player. */
  fun reset() {
    setPrimary(engine.exoPlayer)
  }

  /** A crossfade was called off; the engine's current player stays the one heard. */
  fun cancel() {
    setPrimary(engine.exoPlayer)
  }
}
