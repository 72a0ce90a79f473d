/*
 * Seeks the bound engine to a queue index and start position, then refreshes TrackPlayer's
 * lookahead cache and skip capability; it always returns Unit.INSTANCE.
 */
package com.jalderix.nitro.queueplayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SeekToIndexAction implements Function0<Object> {
    public final int index;
    public final TrackPlayer player;
    public final long position;

    public SeekToIndexAction(int i, long j, TrackPlayer trackPlayer) {
        this.player = trackPlayer;
        this.index = i;
        this.position = j;
    }

    @Override
    public final Object invoke() {
        TrackPlayer trackPlayer = this.player;
        int i = this.index;
        long j = this.position;
        PlaybackBinder playbackBinder = trackPlayer.serviceBinding;
        if (playbackBinder != null) {
            PlaybackEngine engine = playbackBinder.getEngine();
            // Out-of-range indexes are ignored: with 3 items, index 3 or -1 changes nothing, while
            // a position of -500 is sent as 0.
            if (i >= 0 && i < engine.getMediaItems().size()) {
                trackPlayer.currentIndex = i;
                engine.seekTo(i, Math.max(0L, j));
                trackPlayer.refreshLookaheadCache();
                trackPlayer.updateSkipCapability();
            }
        }
        return Unit.INSTANCE;
    }
}
