/*
 * Moves one track in TrackPlayer's queue from fromIndex to toIndex and returns Pair(src, dst), or
 * null when nothing moves. It rebuilds the tracks list and shifts currentIndex so the same track
 * stays current. It repeats the move in the engine when both indices exist there. Finally it
 * resets retry counts and failed indices, refreshes the lookahead cache and skip capability, and
 * emits a MOVE queue change.
 */
package com.jalderix.nitro.queueplayer;

import androidx.media3.common.Player;

import java.util.ArrayList;
import java.util.Collection;

import collections.CollectionHelpers;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class MoveTrackTask implements Function0<Object> {

    public final double fromIndex;
    public final double toIndex;
    public final TrackPlayer trackPlayer;

    public MoveTrackTask(double fromIndex, double toIndex, TrackPlayer trackPlayer) {
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
        this.trackPlayer = trackPlayer;
    }

    @Override
    public final Object invoke() {
        TrackPlayer self = this.trackPlayer;
        double from = this.fromIndex;
        double to = this.toIndex;
        // NaN and infinities fail this check and return null; finite values truncate toward zero,
        // so 2.9 becomes 2.
        if (Math.abs(from) <= Double.MAX_VALUE && Math.abs(to) <= Double.MAX_VALUE) {
            final int src = (int) from;
            final int dst = (int) to;

            final Player exoPlayer = self.currentExoPlayer();
            if (exoPlayer == null) return null;

            // No player, an index out of range or equal indices change nothing and return null.
            // Moving the current track keeps it current at its new index (below).
            if (src < 0 || src >= self.tracks.size()) return null;
            if (dst < 0 || dst >= self.tracks.size()) return null;
            if (src == dst) return null;

            final ArrayList list = CollectionHelpers.toMutableList((Collection) self.tracks);
            TrackItem item = (TrackItem) list.remove(src);
            list.add(dst, item);
            self.tracks = list;

            // This is read before currentIndex changes, because failedIndices still holds
            // positions from before the move.
            final boolean wasCurrentFailed = self.failedIndices.contains(self.currentIndex);
            // With current at 2, moving 0→3 makes it 1, moving 4→1 makes it 3 and moving 2→5 makes
            // it 5; moves that do not cross it leave it unchanged.
            if (self.currentIndex >= 0) {
                if (self.currentIndex == src) {
                    self.currentIndex = dst;
                } else if (src < self.currentIndex && dst >= self.currentIndex) {
                    self.currentIndex -= 1;
                } else if (src > self.currentIndex && dst <= self.currentIndex) {
                    self.currentIndex += 1;
                }
            }

            // The engine can hold fewer items than tracks, so its move is skipped when either
            // index is at or past its item count.
            if (src < exoPlayer.getMediaItemCount() && dst < exoPlayer.getMediaItemCount()) {
                PlaybackBinder binding = self.serviceBinding;
                if (binding != null) {
                    binding.getEngine().moveMediaItem(src, dst);
                }
            }

            self.cancelRetry();
            final int retries = self.getAutoRetryCount();
            // Every index gets a fresh budget of getAutoRetryCount, because per-index counts no
            // longer line up after reordering.
            self.retryCounts.clear();
            int size = self.tracks.size();

            for (int i = 0; i < size; i++) {
                Integer k = i;
                Integer v = retries;
                self.retryCounts.put(k, v);
            }

            // Failure marks on other tracks are dropped; only the current track's mark survives,
            // at its new index.
            self.failedIndices.clear();
            if (wasCurrentFailed) {
                self.failedIndices.add(self.currentIndex);
            }

            self.refreshLookaheadCache();
            self.updateSkipCapability();
            // The event is emitted last, so listeners see the reordered list and updated index.
            TrackPlayer.emitQueueChange(self, QueueChangeReason.MOVE, null, 0, null, src, dst, null, 78);

            return new Pair<>(src, dst);
        }
        return null;
    }
}
