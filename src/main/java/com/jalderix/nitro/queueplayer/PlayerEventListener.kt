package com.jalderix.nitro.queueplayer

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks

class PlayerEventListener(val owner: CrossfadeEngine) : Player.Listener {
  override fun onTracksChanged(tracks: Tracks) {
    // Track changes are not used.
  }

  override fun onPlayerError(error: PlaybackException) {
    // Errors arriving after release are ignored.
    if (owner.released) return
    // Capture current identity before resetting lastMediaItemIndex
    val fadingIdx = owner.otherPlayer.currentMediaItemIndex
    // The fading player's index is read first so the index reported to the listener is the one
    // from before cancellation.
    owner.lastMediaItemIndex = owner.currentPlayer.currentMediaItemIndex
    // Cancel any in-flight crossfade before propagating the error
    owner.cancelCrossfadeInternal()
    // If no listener is set, the error is not reported anywhere.
    owner.eventListener?.onPlayerError(owner, error, fadingIdx)
  }
}
