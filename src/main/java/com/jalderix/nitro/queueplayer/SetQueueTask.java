/*
 * Replaces or extends the player's queue inside a coroutine and returns the prepared tracks that
 * were added. The engine is reset first, then prepareQueue rebuilds the queue from the full list.
 * On success, the wake mode, lookahead cache and skip capability are refreshed, and a queue event
 * reports the new items. The body has no suspension point, so invokeSuspend returns its value
 * directly.
 */
package com.jalderix.nitro.queueplayer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SetQueueTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TrackPlayer player;
    public final List items;
    public final boolean append;

    public SetQueueTask(TrackPlayer player, List items, boolean append, Continuation continuation) {
        super(2, continuation);
        this.player = player;
        this.items = items;
        this.append = append;
    }

    /**
     * Builds a fresh task with the same player, items and append flag for each start; invoke runs
     * it at once.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        List list = this.items;
        boolean append = this.append;
        return new SetQueueTask(player, list, append, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SetQueueTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before any queue work.
        kotlin.ResultKt.throwOnFailure(result);
        TrackPlayer player = this.player;
        List list = this.items;
        boolean append = this.append;
        player.getClass();
        PlaybackBinder playbackBinder = player.serviceBinding;
        if (playbackBinder != null) {
            playbackBinder.getEngine().reset();
        }
        if (append) {
            // When appending, the full list is the current tracks followed by the new items, so
            // prepareQueue always sees the whole queue.
            list = CollectionsKt.plus((Collection) player.tracks, (Iterable) list);
        }
        // The old size and index are read before prepareQueue runs, because the later slicing and
        // the position restore depend on them.
        int size = player.tracks.size();
        int previousIndex = player.currentIndex;
        ArrayList prepareQueue = player.prepareQueue(list);
        // A null from prepareQueue ends the task with an empty list and no queue event, although
        // the engine has already been reset.
        if (prepareQueue == null) {
            return EmptyList.INSTANCE;
        }
        // Appending keeps the current position in the queue.
        if (append) {
            player.currentIndex = previousIndex;
            player.trackChangeReason = null;
        }
        PlaybackBinder wakeBinder = player.serviceBinding;
        if (wakeBinder != null) {
            wakeBinder.getEngine().setWakeMode(TrackPlayer.wakeModeFor(list));
        }
        player.refreshLookaheadCache();
        player.updateSkipCapability();
        QueueChangeReason queueChangeReason = append ? QueueChangeReason.ADD : QueueChangeReason.SET_QUEUE;
        // Only the items after the old size are reported. Example: 3 existing tracks plus 2
        // appended give a 5-item list, so the event carries the last 2 with start index 3. A
        // replacement starts at 0, or at -1 when the list is empty.
        TrackItem[] trackItemArr = (TrackItem[]) (append ? ((Collection) CollectionsKt.drop((Iterable) list, size)).toArray(new TrackItem[0]) : ((Collection) list).toArray(new TrackItem[0]));
        TrackPlayer.emitQueueChange(player, queueChangeReason, trackItemArr, append ? size : list.isEmpty() ? -1 : 0, null, 0, 0, null, 120);
        if (append) {
            return CollectionsKt.drop(prepareQueue, size);
        }
        return prepareQueue;
    }
}
