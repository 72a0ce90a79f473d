/*
 * A coroutine body that reads TrackPlayer's cache status and hands it to a callback on the
 * player's main handler through a CacheStatusNotifier, which drops the result if the id is no
 * longer registered. It never suspends, so invokeSuspend completes in one pass and returns Unit.
 */
package com.jalderix.nitro.queueplayer;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import coroutines.SuspendLambdaBase;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CacheStatusCoroutine extends SuspendLambdaBase implements Function2<Object, Object, Object> {

    public final TrackPlayer player;

    public final long itemId;

    public final Function1 callback;

    public CacheStatusCoroutine(TrackPlayer trackPlayer, long key, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.player = trackPlayer;
        this.itemId = key;
        this.callback = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CacheStatusCoroutine(this.player, this.itemId, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Builds a fresh instance bound to the given continuation and runs it at once;
        // invokeSuspend's return value is dropped and Unit is returned.
        CacheStatusCoroutine coroutine = (CacheStatusCoroutine) create((CoroutineScope) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        com.bumptech.glide.e_2.S(obj);
        TrackPlayer self = this.player;
        // The status is read on whatever thread runs this coroutine; only the callback is moved to
        // the main handler.
        CacheStatus cacheStatus = self.getCacheStatus();

        self.mainHandler.post(
            new CacheStatusNotifier(self, this.itemId, this.callback, cacheStatus)
        );

        return Unit.INSTANCE;
    }
}
