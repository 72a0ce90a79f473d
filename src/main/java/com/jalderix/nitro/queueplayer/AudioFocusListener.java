/*
 * Turns Media3 player callbacks into ErrorMapping events sent through the service's queueStore,
 * and drops them when no queueStore is set. The listener keeps no state of its own. The last
 * suppression reason is stored in the service's pendingIndex field, so only moves into or out of
 * reason 1 produce an event.
 */
package com.jalderix.nitro.queueplayer;

import androidx.media3.common.Player;

/**
 * Reports Media3 audio-focus changes to the service's error sink: a permanent
 * loss through {@code onPlayWhenReadyChanged}, and transient loss and regain
 * through transitions of {@code onPlaybackSuppressionReasonChanged}.
 */
public final class AudioFocusListener implements Player.Listener {
    public final PlaybackService service;

    public AudioFocusListener(PlaybackService service) {
        this.service = service;
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        ErrorMapping representedObject;
        // Media3 passes 2 when play-when-ready changed because audio focus was lost. Every other
        // reason, such as a user request, emits nothing.
        if (reason == 2) {
            representedObject = new ErrorMapping("AUDIO_FOCUS_LOSS_PERMANENT",
                    "Audio focus lost permanently; Media3 has paused playback.");
        } else {
            representedObject = null;
        }
        if (representedObject != null) {
            var queueStore = service.queueStore;
            if (queueStore != null) {
                queueStore.emitError(representedObject);
            }
        }
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int reason) {
        PlaybackService playbackService = service;
        // The new reason is stored before the comparison. A repeated 1, or a 0 that follows
        // anything other than 1, emits nothing. So 0 then 1 emits a transient loss, and 1 then 0
        // emits a gain.
        int previousReason = playbackService.pendingIndex;
        playbackService.pendingIndex = reason;
        ErrorMapping representedObject;
        if (reason == 1 && previousReason != 1) {
            representedObject = new ErrorMapping("AUDIO_FOCUS_LOSS_TRANSIENT",
                    "Audio focus lost transiently; Media3 has paused playback.");
        } else if (reason == 0 && previousReason == 1) {
            representedObject = new ErrorMapping("AUDIO_FOCUS_GAIN", "Audio focus regained.");
        } else {
            representedObject = null;
        }
        if (representedObject != null) {
            var queueStore = playbackService.queueStore;
            if (queueStore != null) {
                queueStore.emitError(representedObject);
            }
        }
    }
}
