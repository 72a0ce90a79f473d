/*
 * A Kotlin continuation frame for TrackPlayer.fetchCastSnapshot; it stores the resumed result and
 * calls that method again with a null first argument and itself.
 */
package com.jalderix.nitro.queueplayer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CastSnapshotContinuation extends ContinuationImpl {

    public final TrackPlayer player;
    public int flags;

    public Object result;

    public CastSnapshotContinuation(TrackPlayer controller, ContinuationImpl continuation) {
        super(continuation);
        this.player = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.player.fetchCastSnapshot(null, this);
    }
}
