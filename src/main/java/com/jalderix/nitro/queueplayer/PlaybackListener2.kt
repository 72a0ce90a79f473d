package com.jalderix.nitro.queueplayer

import androidx.media3.common.PlaybackException

/**
 * The events an engine reports to its single listener (TrackPlayer); PlaybackEngine.listener
 * holds it. Kotlin form of PlaybackListener2.java (left out of the build, it declared no members):
 * the engines' Player listeners (MetadataTrackListener, QueuePlayerListener,
 * CrossfadeEngineListener, PlayerEventListener, PlaybackListener) call these.
 */
interface PlaybackListener2 {
    /** reason is the play-when-ready change reason, or null for any other state change. */
    fun onPlaybackStateChanged(engine: PlaybackEngine, reason: Int?)

    fun onMediaItemTransition(engine: PlaybackEngine, reason: Int)

    fun onPlaybackEnded(engine: PlaybackEngine)

    /** index is the media item index the error belongs to, -1 when unknown. */
    fun onPlayerError(engine: PlaybackEngine, error: PlaybackException, index: Int)

    /** Called when the tracks change, so a duration learned late can be applied. */
    fun fixMediaDuration(engine: PlaybackEngine)

    /** System.nanoTime() of the last automatic move to a new track. */
    var trackStartNanos: Long
}
