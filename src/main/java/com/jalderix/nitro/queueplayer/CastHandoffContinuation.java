/*
 * A Kotlin continuation frame for TrackPlayer.buildCastHandoffSnapshot; it holds the resumed
 * result and a snapshot, and on resume it calls that method again, passing itself.
 */
package com.jalderix.nitro.queueplayer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CastHandoffContinuation extends ContinuationImpl {

    public final TrackPlayer player;
    public int flags;

    public CastHandoffSnapshot state;
    public Object result;

    public CastHandoffContinuation(TrackPlayer controller, ContinuationImpl continuation) {
        super(continuation);
        this.player = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.player.buildCastHandoffSnapshot(this);
    }
}
