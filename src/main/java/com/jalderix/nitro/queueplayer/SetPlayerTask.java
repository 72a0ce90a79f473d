/*
 * A Function0 that sets the wrapper's primary player from its own engine and returns Unit. Mode 1
 * picks the engine's secondary player; mode 0 and every other value pick the primary player.
 */
package com.jalderix.nitro.queueplayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetPlayerTask implements Function0<Object> {

    public final int mode;
    public final CrossfadePlayerWrapper controller;

    public SetPlayerTask(CrossfadePlayerWrapper controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                PlaybackEngine engine = PlaybackService.activeEngine;
                CrossfadePlayerWrapper self = this.controller;
                self.setPrimary(self.engine.getPrimaryPlayer());
                break;
            }
            case 1: {
                PlaybackEngine engine = PlaybackService.activeEngine;
                CrossfadePlayerWrapper self = this.controller;
                // For example, mode 1 switches to getSecondaryPlayer(), while mode 2 falls through
                // to default and behaves like mode 0.
                self.setPrimary(self.engine.getSecondaryPlayer());
                break;
            }
            default: {
                PlaybackEngine engine = PlaybackService.activeEngine;
                CrossfadePlayerWrapper self = this.controller;
                self.setPrimary(self.engine.getPrimaryPlayer());
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
