/*
 * Tracks lifecycle start and stop in TrackPlayer's seekSettings: onStop sets stopped, and the next
 * onStart clears it. When onStart follows a stop, it first sets pendingSeek to negative infinity.
 */
package com.jalderix.nitro.queueplayer;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class PlayerLifecycleObserver implements DefaultLifecycleObserver {

    public final TrackPlayer controller;

    public PlayerLifecycleObserver(TrackPlayer controller) {
        this.controller = controller;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        if (this.controller.seekSettings.stopped) {
            // Runs only when onStop came first; a first onStart leaves pendingSeek as it was.
            this.controller.seekSettings.pendingSeek = Double.NEGATIVE_INFINITY;
        }
        this.controller.seekSettings.stopped = false;
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        boolean wasStopped = this.controller.seekSettings.stopped;
        this.controller.seekSettings.stopped = true;
    }
}
