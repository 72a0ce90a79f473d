/*
 * Packs one TrackPlayer operation into a Function0 whose kind selects the body; SeekAction, for
 * one, posts these to the main thread through runOnMainThread. The bodies read or change
 * TrackPlayer fields directly and reach the engine through serviceBinding only when it is not
 * null. Several bodies defer to the QueuePlayerHolder backend when one exists instead of touching
 * the local queue.
 */
package com.jalderix.nitro.queueplayer;

import androidx.media3.common.Player;

import app.player.QueuePlaybackController;
import app.player.QueuePlayerHolder;

import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Runs one TrackPlayer operation chosen by kind; most kinds return Unit.INSTANCE, the rest return a
 * value read from the player, or null.
 */
public final class TrackPlayerAction implements Function0<Object> {
    /**
     * Selects the case in invoke; several values share a body, for example 0, 5 and 6 all schedule
     * the progress poll and 14, 17 and 18 all stop it.
     */
    public final int kind;
    public final TrackPlayer player;

    public TrackPlayerAction(TrackPlayer trackPlayer, int i) {
        this.kind = i;
        this.player = trackPlayer;
    }

    @Override
    public final Object invoke() {
        boolean z;
        CastHandoffSnapshot castHandoffSnapshot;
        switch (this.kind) {
            case 0:
                this.player.scheduleProgressPoll();
                return Unit.INSTANCE;
            case 1:
                Player exoPlayer = this.player.currentExoPlayer();
                // With no current player the item counts as seekable.
                return Boolean.valueOf(exoPlayer != null ? exoPlayer.isCurrentMediaItemSeekable() : true);
            case 2:
                TrackPlayer trackPlayer = this.player;
                return new RemoteControlOptions(trackPlayer.remoteSkipMode, trackPlayer.skipForwardSeconds, trackPlayer.skipBackwardSeconds);
            case 3:
                return Double.valueOf(this.player.volumeLevel);
            case 4:
                return this.player.getSleepTimerState();
            case 5:
                this.player.scheduleProgressPoll();
                return Unit.INSTANCE;
            case 6:
                this.player.scheduleProgressPoll();
                return Unit.INSTANCE;
            case 7:
                return this.player.pitchMode;
            case 8:
                NetworkMonitor networkMonitor = this.player.cacheSession;
                // Reports false when there is no cache session instead of throwing.
                return Boolean.valueOf(networkMonitor != null ? networkMonitor.connected : false);
            case 9:
                this.player.startCacheWatch();
                return Unit.INSTANCE;
            case 10:
                return Double.valueOf(this.player.speed);
            case 11:
                TrackPlayer trackPlayer2 = this.player;
                // The rebind task is posted to mainHandler, so it runs later, after this call
                // returns.
                trackPlayer2.mainHandler.post(new ServiceRebindTask(trackPlayer2, 1));
                return Unit.INSTANCE;
            case 12:
                NetworkMonitor networkMonitor2 = this.player.cacheSession;
                return Boolean.valueOf(networkMonitor2 != null ? networkMonitor2.connected : false);
            case 13:
                this.player.startCacheWatch();
                return Unit.INSTANCE;
            case 14:
                this.player.stopProgressPoll();
                return Unit.INSTANCE;
            case 15:
                TrackPlayer trackPlayer3 = this.player;
                PlaybackBinder playbackBinder = trackPlayer3.serviceBinding;
                PlaybackEngine engine = playbackBinder != null ? playbackBinder.getEngine() : null;
                // Position and playing state are read before the engine is paused, so the snapshot
                // holds the values from just before the handoff.
                long currentPosition2 = engine != null ? engine.getCurrentPosition2() : 0L;
                boolean isPlaying = engine != null ? engine.isPlaying() : false;
                if (engine != null) {
                    engine.pause();
                }
                List list = trackPlayer3.tracks;
                int i = trackPlayer3.currentIndex;
                // An index outside the list, such as -1 after a clear, yields a null snapshot, but
                // the engine has already been paused.
                if (i < 0 || i >= list.size()) {
                    castHandoffSnapshot = null;
                } else {
                    // toList gives the snapshot its own list, so later queue edits do not change
                    // it.
                    castHandoffSnapshot = new CastHandoffSnapshot(CollectionsKt.toList((Iterable) list), i, currentPosition2, isPlaying);
                }
                return castHandoffSnapshot;
            case 16:
                PlaybackBinder playbackBinder2 = this.player.serviceBinding;
                if (playbackBinder2 != null) {
                    playbackBinder2.getEngine().play();
                    return Unit.INSTANCE;
                }
                // Returns null rather than Unit.INSTANCE when there is no service binding.
                return null;
            case 17:
                this.player.stopProgressPoll();
                return Unit.INSTANCE;
            case 18:
                this.player.stopProgressPoll();
                return Unit.INSTANCE;
            case 19:
                return this.player.derivePlayerState();
            case 20:
                TrackPlayer trackPlayer4 = this.player;
                AudioLookaheadCache audioLookaheadCache = trackPlayer4.lookaheadHolder;
                // The writer is cleared and the PlaybackJob launched only when a lookahead holder
                // exists; without one the result is null.
                if (audioLookaheadCache != null) {
                    LookaheadCacheWriter lookaheadCacheWriter = trackPlayer4.lookaheadController;
                    if (lookaheadCacheWriter != null) {
                        lookaheadCacheWriter.clear();
                    }
                    // The job is handed with ioScope to id.z_2.y and that call's result is
                    // returned.
                    return id.z_2.y(trackPlayer4.ioScope, null, null, new PlaybackJob(audioLookaheadCache, 1), 3);
                }
                return null;
            case 21:
                this.player.startCacheWatch();
                return Unit.INSTANCE;
            case 22:
                TrackPlayer trackPlayer5 = this.player;
                Player currentExoPlayer = trackPlayer5.currentExoPlayer();
                // Clearing only proceeds while a current player exists; otherwise the queue is
                // left as is and Unit.INSTANCE is returned.
                if (currentExoPlayer != null) {
                    // Emptiness is captured before tracks is replaced, so a CLEAR queue event is
                    // emitted only when there was something to clear.
                    boolean isEmpty = ((Collection) trackPlayer5.tracks).isEmpty();
                    trackPlayer5.trackChangeReason = TrackChangeReason.QUEUE_REPLACED;
                    trackPlayer5.lastError = null;
                    trackPlayer5.failedIndices.clear();
                    trackPlayer5.cancelRetry();
                    trackPlayer5.retryCounts.clear();
                    // tracks is replaced before setMediaItems, so the engine receives the same
                    // empty list, with start index 0 and position 0.
                    trackPlayer5.tracks = CollectionsKt.emptyList();
                    trackPlayer5.currentIndex = -1;
                    if (!isEmpty) {
                        TrackPlayer.emitQueueChange(trackPlayer5, QueueChangeReason.CLEAR, null, 0, null, 0, 0, null, 126);
                    }
                    PlaybackBinder playbackBinder3 = trackPlayer5.serviceBinding;
                    if (playbackBinder3 != null) {
                        playbackBinder3.getEngine().setMediaItems((List) trackPlayer5.tracks, 0, 0L);
                    }
                    PlaybackBinder playbackBinder4 = trackPlayer5.serviceBinding;
                    if (playbackBinder4 != null) {
                        playbackBinder4.getEngine().setWakeMode(1);
                    }
                    // With the queue emptied, derived state is recomputed, and hasBuffered and
                    // playRequested are reset before the buffer and fully buffered updates run.
                    trackPlayer5.updateNowPlayingFormat();
                    trackPlayer5.refreshLookaheadCache();
                    trackPlayer5.updateSkipCapability();
                    trackPlayer5.hasBuffered = false;
                    trackPlayer5.playRequested = false;
                    trackPlayer5.updateBufferState();
                    trackPlayer5.updateFullyBuffered();
                }
                return Unit.INSTANCE;
            case 23:
                TrackPlayer trackPlayer6 = this.player;
                SleepTimerCore sleepTimer = trackPlayer6.sleepTimerCore;
                // Whether a timer was running is taken before reset, and emitSleepTimer runs only
                // in that case, so cancelling an inactive timer emits nothing.
                if (sleepTimer.mode != SleepTimerCore.Mode.INACTIVE) {
                    z = true;
                } else {
                    z = false;
                }
                trackPlayer6.restoreVolume();
                sleepTimer.reset();
                SleepTimerExpiry playbackTicker = trackPlayer6.pendingTask;
                if (playbackTicker != null) {
                    // Removing the queued SleepTimerExpiry from mainHandler stops a pending expiry
                    // from firing after the cancel; the field is then nulled.
                    trackPlayer6.mainHandler.removeCallbacks(playbackTicker);
                }
                trackPlayer6.pendingTask = null;
                if (z) {
                    trackPlayer6.emitSleepTimer();
                }
                return Unit.INSTANCE;
            case 24:
                this.player.release();
                return Unit.INSTANCE;
            case 25:
                this.player.release();
                return Unit.INSTANCE;
            case 26:
                // Returns a new array of the current tracks.
                return (TrackItem[]) ((Collection) this.player.tracks).toArray(new TrackItem[0]);
            case 27:
                TrackPlayer trackPlayer7 = this.player;
                QueuePlaybackController backend = QueuePlayerHolder.getBackend();
                // When a QueuePlayerHolder backend exists, its release is called instead of the
                // local pause path.
                if (backend != null) {
                    backend.release();
                } else {
                    // The USER reason and playRequested false are set before the engine pause, and
                    // buffer state is updated even when no binding exists.
                    trackPlayer7.stateChangeReason = StateChangeReason.USER;
                    trackPlayer7.playRequested = false;
                    PlaybackBinder playbackBinder5 = trackPlayer7.serviceBinding;
                    if (playbackBinder5 != null) {
                        playbackBinder5.getEngine().pause();
                    }
                    trackPlayer7.updateBufferState();
                }
                return Unit.INSTANCE;
            case 28:
                TrackPlayer trackPlayer8 = this.player;
                QueuePlaybackController backend2 = QueuePlayerHolder.getBackend();
                // With a backend present, reset is called on it and nothing else here runs.
                if (backend2 != null) {
                    backend2.reset();
                } else {
                    // A current index that previously failed gets its retry count reset to
                    // getAutoRetryCount, its error cleared and onItemRemoved called for it.
                    if (trackPlayer8.currentIndex >= 0 && trackPlayer8.failedIndices.contains(trackPlayer8.currentIndex)) {
                        z = true;
                    } else {
                        z = false;
                    }
                    if (z) {
                        trackPlayer8.retryCounts.put(trackPlayer8.currentIndex, trackPlayer8.getAutoRetryCount());
                        trackPlayer8.lastError = null;
                        trackPlayer8.onItemRemoved(trackPlayer8.currentIndex);
                    } else {
                        if (trackPlayer8.currentIndex >= 0) {
                            Player currentExoPlayer2 = trackPlayer8.currentExoPlayer();
                            if (currentExoPlayer2 != null) {
                                // Otherwise onItemRemoved is also called when the player is in
                                // Player.STATE_IDLE (1) but still holds at least one media item.
                                if (currentExoPlayer2.getPlaybackState() == 1) {
                                    Player currentExoPlayer3 = trackPlayer8.currentExoPlayer();
                                    if ((currentExoPlayer3 != null ? currentExoPlayer3.getMediaItemCount() : 0) > 0) {
                                        trackPlayer8.onItemRemoved(trackPlayer8.currentIndex);
                                    }
                                }
                            }
                        }
                    }
                    // The player is read again after the calls above; z is false only when the
                    // player exists and is in Player.STATE_ENDED (4).
                    Player currentExoPlayer4 = trackPlayer8.currentExoPlayer();
                    if (currentExoPlayer4 != null && currentExoPlayer4.getPlaybackState() == 4) {
                        z = false;
                    } else {
                        z = true;
                    }
                    // Play is requested when the player has not ended or tracks is empty, and only
                    // with a current index of 0 or more; for example, 5 tracks at index 2 in the
                    // ended state skip play.
                    if (z || ((Collection) trackPlayer8.tracks).isEmpty()) {
                        if (trackPlayer8.currentIndex >= 0) {
                            trackPlayer8.stateChangeReason = StateChangeReason.USER;
                            trackPlayer8.playRequested = true;
                            PlaybackBinder playbackBinder6 = trackPlayer8.serviceBinding;
                            if (playbackBinder6 != null) {
                                playbackBinder6.getEngine().play();
                            }
                            trackPlayer8.updateBufferState();
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                TrackPlayer trackPlayer9 = this.player;
                QueuePlaybackController backend3 = QueuePlayerHolder.getBackend();
                // Any other kind lands here: with a backend, reset is called on it; otherwise a
                // current index has its retry count reset, its error cleared and play requested
                // before onItemRemoved is called for it.
                if (backend3 != null) {
                    backend3.reset();
                } else if (trackPlayer9.currentIndex >= 0) {
                    trackPlayer9.retryCounts.put(trackPlayer9.currentIndex, trackPlayer9.getAutoRetryCount());
                    trackPlayer9.lastError = null;
                    trackPlayer9.stateChangeReason = StateChangeReason.USER;
                    trackPlayer9.playRequested = true;
                    trackPlayer9.onItemRemoved(trackPlayer9.currentIndex);
                    trackPlayer9.updateBufferState();
                }
                return Unit.INSTANCE;
        }
    }
}
