/*
 * Keeps one player's ReplayGain state in the shared CrossfadeEngine current, with primary choosing
 * which player's fields are used. On a media item transition it clears that player's cached
 * ReplayGain and resets its gain to 1. On new metadata or tracks it parses ReplayGain using an
 * audio MIME type, caches a non-null result, reapplies gain for that player, then asks the
 * optional event listener to fix the media duration.
 */
package com.jalderix.nitro.queueplayer

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Metadata
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import com.jalderix.nitro.queueplayer.ReplayGainParser.parseReplayGain

internal class PlaybackListener(
  private val primary: Boolean,
  private val state: CrossfadeEngine
) : Player.Listener {
  override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    if (primary) {
      // Clearing here keeps a new item from reusing the previous item's ReplayGain until new data
      // is parsed.
      state.primaryCache = null
      state.primaryGain.value = 1F
    } else {
      state.secondaryCache = null
      state.secondaryGain.value = 1F
    }
  }

  override fun onMetadata(metadata: Metadata) {
    val tracks = if (primary) state.primaryPlayer.currentTracks else state.secondaryPlayer.currentTracks
    // Takes the first non-null sample MIME type across all audio tracks, selected or not.
    val mimeType = tracks.groups
      .filter { it.type == C.TRACK_TYPE_AUDIO }
      .flatMap { group -> (0 until group.mediaTrackGroup.length).map { group.getTrackFormat(it).sampleMimeType } }
      .firstOrNull { it != null }
    val rg = parseReplayGain(metadata, mimeType)
    // A null parse keeps any earlier cache, yet gain is still reapplied below.
    if (rg != null) {
      if (primary) state.primaryCache = rg else state.secondaryCache = rg
    }
    state.applyReplayGain(primary)
    state.eventListener?.fixMediaDuration(state)
  }

  override fun onTracksChanged(tracks: Tracks) {
    val info = tracks.groups
      .asSequence()
      .filter { it.type == C.TRACK_TYPE_AUDIO }
      .flatMap { group ->
        (0 until group.mediaTrackGroup.length).asSequence().map { group to it }
      }
      .let { pairs ->
        val all = pairs.toList()
        // Prefers the first selected audio track and falls back to the first audio track if none
        // is selected.
        val selected = all.firstOrNull { (group, index) -> group.isTrackSelected(index) }
        selected?.let { (group, index) -> Pair(group.getTrackFormat(index), group.getTrackFormat(index).sampleMimeType) }
          ?: all.firstOrNull()?.let { (group, index) -> Pair(group.getTrackFormat(index), group.getTrackFormat(index).sampleMimeType) }
      }
    // With no audio tracks, returns early without touching cache, gain or duration.
    val (format, mimeType) = info ?: return
    val rg = parseReplayGain(format.metadata, mimeType)
    if (rg != null) {
      if (primary) state.primaryCache = rg else state.secondaryCache = rg
    }
    state.applyReplayGain(primary)
    state.eventListener?.fixMediaDuration(state)
  }
}
