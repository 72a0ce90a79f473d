/*
 * Builds a table indexed by CastProtocol ordinal: CHROMECAST maps to 1, AIRPLAY to 2, and every
 * other ordinal to 0. A constant missing at runtime throws NoSuchFieldError, which is caught so
 * only that entry stays 0.
 */
package com.jalderix.nitro.queueplayer;

/** Maps {@link CastProtocol} constants to switch indices. */
public abstract class CastProtocolMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[CastProtocol.values().length];
        try {
            mapping[CastProtocol.CHROMECAST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CastProtocol.AIRPLAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
