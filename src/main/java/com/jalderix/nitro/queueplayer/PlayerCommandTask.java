/*
 * On invoke, runs one player action chosen by command: 0 reapplies replay gain, 1 arms an
 * end-of-track sleep timer, 2 shuffles the queue, 3 and 4 skip to the next and previous track, and
 * any other value stops playback. Skip and stop go to the Cast backend when QueuePlayerHolder has
 * one, and otherwise to the local engine reached through serviceBinding. With no binding, stop
 * does nothing and command 0 only refreshes the now-playing format. Only command 2 returns a
 * ShuffleResult; the others return Unit.
 */
package com.jalderix.nitro.queueplayer;

import android.content.Context;

import androidx.media3.common.Player;

import app.ui.border.ViewBackgroundHelper;
import app.player.QueuePlaybackController;
import app.player.QueuePlayerHolder;
import app.cast.ChromecastSession;
import commands.CommandResultCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/** Runs one of several player commands, selected by {@code command}. */
public final class PlayerCommandTask implements Function0<Object> {
    public final int command;
    public final TrackPlayer player;

    public PlayerCommandTask(TrackPlayer trackPlayer, int command) {
        this.command = command;
        player = trackPlayer;
    }

    @Override
    public final Object invoke() {
        switch (command) {
            // An ExoQueuePlayer2 engine has its volume recomputed from the current replay gain and
            // the global mode. A CrossfadeEngine gets applyReplayGain with true and then with
            // false. Any other engine type only gets the format refresh.
            case 0: {
                TrackPlayer player = this.player;
                PlaybackBinder playbackBinder = player.serviceBinding;
                PlaybackEngine engine = null;
                if (playbackBinder != null) {
                    engine = playbackBinder.getEngine();
                }
                if (engine instanceof ExoQueuePlayer2) {
                    ExoQueuePlayer2 exo = (ExoQueuePlayer2) engine;
                    float volume = ViewBackgroundHelper.getReplayGainVolume(
                            exo.currentReplayGain(), ReplayGainModeHolder.replayGainMode.get());
                    exo.volumeProcessor.setVolume(volume);
                } else if (engine instanceof CrossfadeEngine) {
                    CrossfadeEngine crossfade = (CrossfadeEngine) engine;
                    crossfade.applyReplayGain(true);
                    crossfade.applyReplayGain(false);
                }
                player.updateNowPlayingFormat();
                return Unit.INSTANCE;
            }
            case 1: {
                TrackPlayer trackPlayer = player;
                trackPlayer.restoreVolume();
                // The timer switches to end-of-track mode with no deadline, clears finished and
                // sets active. getClass() throws NullPointerException if sleepTimerCore is null.
                SleepTimerCore sleepTimer = trackPlayer.sleepTimerCore;
                sleepTimer.getClass();
                sleepTimer.mode = SleepTimerCore.Mode.END_OF_TRACK;
                sleepTimer.endAt = null;
                sleepTimer.finished = false;
                sleepTimer.active = true;
                // An expiry check is posted 500 ms later only when no task is pending, so repeated
                // calls never stack several checks on mainHandler.
                if (trackPlayer.pendingTask == null) {
                    SleepTimerExpiry expiry = new SleepTimerExpiry(trackPlayer, 1);
                    trackPlayer.pendingTask = expiry;
                    trackPlayer.mainHandler.postDelayed(expiry, 500L);
                }
                trackPlayer.emitSleepTimer();
                return Unit.INSTANCE;
            }
            case 2: {
                TrackPlayer player = this.player;
                Player exoPlayer = player.currentExoPlayer();
                Context context = player.appContext;
                ShuffleResult result;
                // With an empty queue, no player or no context, nothing changes. The result then
                // carries an empty array, -1.0 and a null track.
                if (player.tracks.isEmpty() || exoPlayer == null || context == null) {
                    result = new ShuffleResult(new TrackItem[0], -1.0, null);
                } else {
                    // The playing state is read before the items are replaced, so playback resumes
                    // afterwards only if it was already running.
                    boolean playing = exoPlayer.isPlaying();
                    // The queue is reordered by shuffling a mutable copy of its indices, 0 to
                    // size-1, and that permutation is also sent with the queue event. Example:
                    // tracks [A, B, C] with shuffled indices [2, 0, 1] give [C, A, B], and C is at
                    // currentIndex 0.
                    List list = CollectionsKt.toMutableList(
                            CollectionsKt.getIndices((Collection) player.tracks));
                    Collections.shuffle(list);
                    ArrayList shuffled = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        int intValue = ((Number) it.next()).intValue();
                        shuffled.add((TrackItem) player.tracks.get(intValue));
                    }
                    player.tracks = shuffled;
                    player.currentIndex = 0;
                    player.trackChangeReason = TrackChangeReason.QUEUE_REPLACED;
                    player.cancelRetry();
                    // Old retry counts were keyed by pre-shuffle indices, so every position of the
                    // new queue restarts with the full auto-retry budget and no recorded failures.
                    int autoRetryCount = player.getAutoRetryCount();
                    player.retryCounts.clear();
                    int size = shuffled.size();
                    for (int i = 0; i < size; i++) {
                        Integer index = i;
                        Integer retries = autoRetryCount;
                        player.retryCounts.put(index, retries);
                    }
                    player.failedIndices.clear();
                    ArrayList mediaItems = MediaItemFactory.toMediaItems(
                            context, shuffled, player.lookaheadHolder,
                            player.playerConfig.getPlaceholderArtworkUri());
                    PlaybackBinder playbackBinder = player.serviceBinding;
                    if (playbackBinder != null) {
                        // Items are loaded starting at index 0 and position 0 ms, matching
                        // currentIndex 0, and then the player is prepared.
                        playbackBinder.getEngine().setMediaItems(mediaItems, 0, 0L);
                    }
                    exoPlayer.prepare();
                    PlaybackBinder wakeBinder = player.serviceBinding;
                    if (wakeBinder != null) {
                        wakeBinder.getEngine().setWakeMode(TrackPlayer.wakeModeFor(shuffled));
                    }
                    if (playing) {
                        PlaybackBinder playBinder = player.serviceBinding;
                        if (playBinder != null) {
                            playBinder.getEngine().play();
                        }
                    }
                    player.refreshLookaheadCache();
                    player.updateSkipCapability();
                    // Shuffling a single track changes no order, so no queue event is emitted,
                    // though the result is still built.
                    if (shuffled.size() > 1) {
                        TrackPlayer.emitQueueChange(player, QueueChangeReason.SHUFFLE, null, 0, null,
                                0, 0, list, 62);
                    }
                    // The result holds the new order, 0.0, and the first shuffled track.
                    result = new ShuffleResult((TrackItem[]) shuffled.toArray(new TrackItem[0]), 0.0,
                            (TrackItem) shuffled.get(0));
                }
                return result;
            }
            case 3: {
                TrackPlayer player = this.player;
                // A non-null backend is cast to ChromecastSession, so any backend held there must
                // be one or the cast throws. With no backend, the local queue skips; otherwise
                // queueNext is sent to the session.
                QueuePlaybackController controller = QueuePlayerHolder.getBackend();
                if (controller == null) {
                    player.skipToNextInternal();
                } else {
                    ((ChromecastSession) controller).runPlayerCommand("queueNext", 64L,
                            new CommandResultCallback(21));
                }
                return Unit.INSTANCE;
            }
            case 4: {
                TrackPlayer player = this.player;
                // Same routing as the next-track command, except that queuePrev is sent to the
                // session.
                QueuePlaybackController controller = QueuePlayerHolder.getBackend();
                if (controller == null) {
                    player.skipToPreviousInternal();
                } else {
                    ((ChromecastSession) controller).runPlayerCommand("queuePrev", 128L,
                            new CommandResultCallback(19));
                }
                return Unit.INSTANCE;
            }
            default: {
                TrackPlayer player = this.player;
                QueuePlaybackController controller = QueuePlayerHolder.getBackend();
                if (controller == null) {
                    // A local stop marks the change as user-driven and clears the play-requested
                    // and buffered flags before pausing. It then rewinds the current item to 0 ms,
                    // which is skipped when currentIndex is negative.
                    PlaybackBinder playbackBinder = player.serviceBinding;
                    if (playbackBinder != null) {
                        PlaybackEngine engine = playbackBinder.getEngine();
                        player.stateChangeReason = StateChangeReason.USER;
                        player.playRequested = false;
                        player.hasBuffered = false;
                        engine.pause();
                        if (player.currentIndex >= 0) {
                            engine.seekTo(player.currentIndex, 0L);
                        }
                        player.updateBufferState();
                    }
                } else {
                    ((ChromecastSession) controller).runPlayerCommand("stop", null, new CommandResultCallback(24));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
