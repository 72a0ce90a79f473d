// Stand-in for the merged kind-switching Function0 PlaybackStateAction: the constructor this app's Expo code calls; no kind's body is in this build.
package com.jalderix.nitro.queueplayer;

import kotlin.jvm.functions.Function0;

public final class PlaybackStateAction implements Function0<Object> {
    public final int kind;

    public PlaybackStateAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        throw new UnsupportedOperationException("PlaybackStateAction kind " + kind + " is not part of this build");
    }
}
