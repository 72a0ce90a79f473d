/*
 * Forwards ExoPlayer events for the queue player to its trackPlayer, cast to TrackPlayer, and does
 * nothing while no trackPlayer is set. It leaves volume alone, and a track change only asks for a
 * duration fix.
 */
package com.jalderix.nitro.queueplayer

import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks

internal class QueuePlayerListener(private val owner: ExoQueuePlayer) : Player.Listener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // The set listener must be a TrackPlayer, since any other PlaybackListener2 makes this
        // cast throw.
        val listener = owner.trackPlayer ?: return
        (listener as TrackPlayer).onPlaybackStateChanged(owner, null)
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        val listener = owner.trackPlayer ?: return
        (listener as TrackPlayer).onMediaItemTransition(owner, reason)
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        val listener = owner.trackPlayer ?: return
        (listener as TrackPlayer).onPlaybackStateChanged(owner, reason)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) {
            // On ENDED, onPlaybackEnded is reported before the state change with a null reason.
            owner.trackPlayer?.let { (it as TrackPlayer).onPlaybackEnded(owner) }
        }
        val listener = owner.trackPlayer ?: return
        (listener as TrackPlayer).onPlaybackStateChanged(owner, null)
    }

    override fun onPlayerError(error: PlaybackException) {
        // Errors report an item index of -1 here, not the current index.
        val listener = owner.trackPlayer ?: return
        (listener as TrackPlayer).onPlayerError(owner, error, -1)
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        // Only automatic transitions stamp the start time.
        if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
            val listener = owner.trackPlayer ?: return
            (listener as TrackPlayer).trackStartNanos = System.nanoTime()
        }
    }

    override fun onTracksChanged(tracks: Tracks) {
        val listener = owner.trackPlayer ?: return
        (listener as TrackPlayer).fixMediaDuration(owner)
    }
}
