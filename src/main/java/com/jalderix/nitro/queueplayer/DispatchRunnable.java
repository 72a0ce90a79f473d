/*
 * Carries one deferred notification. For kinds 0 to 3 it checks again that a TrackPlayer listener
 * id is still registered, then hands that listener the player's current state. For kind 4 it
 * forwards a video dispatcher call. The TrackPlayer constructor takes the kind from the caller,
 * while the dispatcher constructor always sets kind 4.
 */
package com.jalderix.nitro.queueplayer;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

import kotlin.jvm.functions.Function1;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object callback;
    /**
     * For kinds 0 to 3 this is the listener id looked up in the chosen set; for kind 4 it is the
     * long passed on with the dispatcher call.
     */
    public final long value;

    public DispatchRunnable(TrackPlayer player, long value, Function1 callback, int kind) {
        this.kind = kind;
        this.target = player;
        this.value = value;
        this.callback = callback;
    }

    public DispatchRunnable(VideoRendererEventListener.EventDispatcher dispatcher, Object callback, long value) {
        this.kind = 4;
        this.target = dispatcher;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TrackPlayer trackPlayer = (TrackPlayer) this.target;
                long j = this.value;
                Function1 function1 = (Function1) this.callback;
                CallbackListenerSet callbackListenerSet = trackPlayer.skipCapabilityListeners;
                // The contains check runs at execution time, so a listener removed between posting
                // and running is skipped instead of being called after removal.
                if (callbackListenerSet.contains(j)) {
                    function1.invoke(trackPlayer.getSkipCapability());
                    break;
                }
                break;
            case 1:
                TrackPlayer trackPlayer2 = (TrackPlayer) this.target;
                long j2 = this.value;
                Function1 function12 = (Function1) this.callback;
                CallbackListenerSet callbackListenerSet2 = trackPlayer2.fullyBufferedListeners;
                if (callbackListenerSet2.contains(j2)) {
                    // The flag is read when the runnable runs, not when it was created, so the
                    // listener sees the latest value.
                    function12.invoke(Boolean.valueOf(trackPlayer2.fullyBuffered));
                    break;
                }
                break;
            case 2:
                TrackPlayer trackPlayer3 = (TrackPlayer) this.target;
                long j3 = this.value;
                Function1 function13 = (Function1) this.callback;
                CallbackListenerSet callbackListenerSet3 = trackPlayer3.bufferListeners;
                if (callbackListenerSet3.contains(j3)) {
                    function13.invoke(trackPlayer3.getBufferState());
                    break;
                }
                break;
            case 3:
                TrackPlayer trackPlayer4 = (TrackPlayer) this.target;
                long j4 = this.value;
                Function1 function14 = (Function1) this.callback;
                CallbackListenerSet callbackListenerSet4 = trackPlayer4.sleepTimerListeners;
                if (callbackListenerSet4.contains(j4)) {
                    function14.invoke(trackPlayer4.getSleepTimerState());
                    break;
                }
                break;
            // Any kind other than 0 to 3 lands here and casts target to an EventDispatcher, so
            // instances built with a TrackPlayer must use kinds 0 to 3.
            default:
                r8.LibraryLambdas.runObjectLongLambda((VideoRendererEventListener.EventDispatcher) this.target, "lambda$renderedFirstFrame$6", this.callback, this.value);
                break;
        }
    }
}
