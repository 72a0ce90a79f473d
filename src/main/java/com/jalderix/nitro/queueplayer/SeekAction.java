/*
 * Removes one listener, identified by a long id, from one of TrackPlayer's listener sets chosen by
 * kind, and always returns Unit.INSTANCE. For the fully buffered, progress and milestone sets it
 * also posts a TrackPlayerAction to the main thread, and each of those kinds calls
 * stopProgressPoll.
 */
package com.jalderix.nitro.queueplayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SeekAction implements Function0<Object> {
    public final int kind;
    /**
     * Holds the listener id passed to remove; it is not a playback position.
     */
    public final long position;
    public final TrackPlayer player;

    public SeekAction(int i, long j, TrackPlayer trackPlayer) {
        this.kind = i;
        this.player = trackPlayer;
        this.position = j;
    }

    @Override
    public final Object invoke() {
        long j = this.position;
        // Kinds 0 to 11 pick the error, skip capability, queue, buffer, sleep timer, cache status,
        // fully buffered, progress, now playing, track, milestone and queue end listeners; any
        // other kind removes a state listener.
        switch (this.kind) {
            case 0:
                this.player.errorListeners.remove(j);
                break;
            case 1:
                this.player.skipCapabilityListeners.remove(j);
                break;
            case 2:
                this.player.queueListeners.remove(j);
                break;
            case 3:
                this.player.bufferListeners.remove(j);
                break;
            case 4:
                this.player.sleepTimerListeners.remove(j);
                break;
            case 5:
                this.player.cacheStatusListeners.remove(j);
                break;
            case 6:
                this.player.fullyBufferedListeners.remove(j);
                TrackPlayer trackPlayer = this.player;
                // The removal happens first, and the poll-stopping TrackPlayerAction (kind 18) is
                // then posted to the main thread rather than run inline.
                trackPlayer.runOnMainThread(new TrackPlayerAction(trackPlayer, 18));
                break;
            case 7:
                this.player.progressListeners.remove(j);
                TrackPlayer trackPlayer2 = this.player;
                trackPlayer2.runOnMainThread(new TrackPlayerAction(trackPlayer2, 14));
                break;
            case 8:
                this.player.nowPlayingListeners.remove(j);
                break;
            case 9:
                this.player.trackListeners.remove(j);
                break;
            case 10:
                this.player.milestoneListeners.remove(j);
                TrackPlayer trackPlayer3 = this.player;
                trackPlayer3.runOnMainThread(new TrackPlayerAction(trackPlayer3, 17));
                break;
            case 11:
                this.player.queueEndListeners.remove(j);
                break;
            default:
                this.player.stateListeners.remove(j);
                break;
        }
        return Unit.INSTANCE;
    }
}
