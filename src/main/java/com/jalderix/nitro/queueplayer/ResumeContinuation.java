/*
 * Carries the fields and state label of a suspended LookaheadCacheWriter.runPrefetch call. On
 * resumption it stores the result, sets the sign bit of label while keeping its lower bits, and
 * re-enters runPrefetch with itself.
 */
package com.jalderix.nitro.queueplayer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Object firstArg;
    public Object secondArg;
    public Object result;
    public int label;
    public final LookaheadCacheWriter owner;

    public ResumeContinuation(LookaheadCacheWriter writer, ContinuationImpl continuation) {
        super(continuation);
        owner = writer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label = label | Integer.MIN_VALUE;
        return LookaheadCacheWriter.runPrefetch(owner, this);
    }
}
