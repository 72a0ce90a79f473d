// The merged kind-switching Function0 PlaybackStateAction: kind 1 gives the React
// context that the Nitro module keeps (PlayerSetupCoroutine); the other kinds are library bodies
// that are not part of this build.
package com.jalderix.nitro.queueplayer;

import com.jalderix.nitro.NitroModules;
import kotlin.jvm.functions.Function0;

public final class PlaybackStateAction implements Function0<Object> {
    public final int kind;

    public PlaybackStateAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 1) {
            return NitroModules.getApplicationContext();
        }
        throw new UnsupportedOperationException("PlaybackStateAction kind " + kind + " is not part of this build");
    }
}
