/*
 * Relays ExoPlayer events for the owner to its listener and keeps the owner's volume processor set
 * from ReplayGain data. Gain values are parsed from stream metadata or from the chosen audio
 * track's format and stored as the owner's fallbackTrack. They are then turned into a volume using
 * the current ReplayGain mode. A media item transition clears that value and resets the volume to
 * 1 until the next item's data arrives. Every track change ends by asking the listener to fix the
 * media duration.
 */
package com.jalderix.nitro.queueplayer

import androidx.media3.common.C.TRACK_TYPE_AUDIO
import androidx.media3.common.MediaItem
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import app.ui.border.ViewBackgroundHelper

internal class MetadataTrackListener(private val owner: ExoQueuePlayer2) : Player.Listener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        owner.listener?.onPlaybackStateChanged(owner, null)
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        // Clearing before notifying keeps the previous item's gain from being applied to the new
        // item until fresh metadata or tracks arrive.
        owner.fallbackTrack = null
        owner.volumeProcessor.volume = 1f
        owner.listener?.onMediaItemTransition(owner, reason)
    }

    override fun onMetadata(metadata: Metadata) {
        // Takes the MIME type of the first audio track that has one, whether or not it is
        // selected, and passes it to the parser with the metadata.
        val mimeType =
            owner.player.currentTracks.groups.firstNotNullOfOrNull { group ->
                if (group.type != TRACK_TYPE_AUDIO) return@firstNotNullOfOrNull null
                (0 until group.mediaTrackGroup.length)
                    .firstNotNullOfOrNull { group.getTrackFormat(it).sampleMimeType }
            }
        // A null parse leaves the earlier fallbackTrack in place, and the volume below is still
        // recomputed.
        ReplayGainParser.parseReplayGain(metadata, mimeType)?.let { owner.fallbackTrack = it }

        // The mode is read at each event, so a mode change takes effect on the next metadata or
        // track change.
        val track = owner.currentReplayGain()
        owner.volumeProcessor.volume =
            ViewBackgroundHelper.getReplayGainVolume(track, ReplayGainModeHolder.getReplayGainMode())
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        owner.listener?.onPlaybackStateChanged(owner, reason)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // On ENDED the listener first gets onPlaybackEnded and then the usual state change with a
        // null reason.
        if (playbackState == Player.STATE_ENDED) owner.listener?.onPlaybackEnded(owner)
        owner.listener?.onPlaybackStateChanged(owner, null)
    }

    override fun onPlayerError(error: PlaybackException) {
        // Errors carry the index of the item that was current when the failure was reported.
        owner.listener?.onPlayerError(owner, error, owner.player.currentMediaItemIndex)
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
            // Only automatic moves to the next item reset the start time; seeks and other
            // discontinuities leave it unchanged.
            owner.listener?.trackStartNanos = System.nanoTime()
        }
    }

    override fun onTracksChanged(tracks: Tracks) {
        // Prefer the selected audio track, else the first audio track found.
        val best = tracks.groups
            .firstNotNullOfOrNull { group ->
                if (group.type != TRACK_TYPE_AUDIO) return@firstNotNullOfOrNull null
                (0 until group.mediaTrackGroup.length)
                    .firstNotNullOfOrNull { index ->
                        group.getTrackFormat(index).takeIf { group.isTrackSelected(index) }
                    }
                    ?.let { it to it.sampleMimeType }
            }
            ?: tracks.groups
                .firstNotNullOfOrNull { group ->
                    if (group.type != TRACK_TYPE_AUDIO || group.mediaTrackGroup.length == 0) {
                        return@firstNotNullOfOrNull null
                    }
                    // The fallback uses track 0 of the first non-empty audio group, even when that
                    // track is not selected. A selected format with no MIME type still wins over
                    // this fallback.
                    group.getTrackFormat(0).let { it to it.sampleMimeType }
                }

        // With no audio track the gain and volume stay as they were, but the duration fix still
        // runs.
        if (best == null) {
            owner.listener?.fixMediaDuration(owner)
            return
        }

        ReplayGainParser.parseReplayGain(best.first.metadata, best.second)
            ?.let { owner.fallbackTrack = it }
        val track = owner.currentReplayGain()
        owner.volumeProcessor.volume =
            ViewBackgroundHelper.getReplayGainVolume(track, ReplayGainModeHolder.getReplayGainMode())
        owner.listener?.fixMediaDuration(owner)
    }
}
