package com.jalderix.nitro.queueplayer;

import kotlin.jvm.functions.Function1;

public final class CacheStatusNotifier implements Runnable {

    public final TrackPlayer player;

    public final long itemId;

    public final Function1 callback;

    public final CacheStatus cacheStatus;

    public CacheStatusNotifier(TrackPlayer trackPlayer, long key, Function1 function1, CacheStatus cacheStatus) {
        this.player = trackPlayer;
        this.itemId = key;
        this.callback = function1;
        this.cacheStatus = cacheStatus;
    }

    @Override
    public final void run() {
        // The callback runs only if this id is still registered; an id removed earlier is skipped.
        if (this.player.cacheStatusListeners.contains(this.itemId)) {
            this.callback.invoke(this.cacheStatus);
        }
    }
}
