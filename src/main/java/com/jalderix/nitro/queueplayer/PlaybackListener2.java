package com.jalderix.nitro.queueplayer;

import androidx.media3.common.PlaybackException;

/**
 * The events an engine reports to its single listener (TrackPlayer, PlaybackEngine.listener).
 * The engines' Player listeners (MetadataTrackListener, QueuePlayerListener,
 * CrossfadeEngineListener, PlayerEventListener, PlaybackListener) call these.
 */
public interface PlaybackListener2 {
    /** reason is the play-when-ready change reason, or null for any other state change. */
    void onPlaybackStateChanged(PlaybackEngine engine, Integer reason);

    void onMediaItemTransition(PlaybackEngine engine, int reason);

    void onPlaybackEnded(PlaybackEngine engine);

    /** index is the media item index the error belongs to, -1 when unknown. */
    void onPlayerError(PlaybackEngine engine, PlaybackException error, int index);

    /** Called when the tracks change, so a duration learned late can be applied. */
    void fixMediaDuration(PlaybackEngine engine);

    /** System.nanoTime() of the last automatic move to a new track. */
    long getTrackStartNanos();

    void setTrackStartNanos(long nanos);
}
