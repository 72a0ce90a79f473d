/*
 * Builds, once at class load, an int table indexed by PlaybackModeKind ordinal: GAPLESS maps to 1,
 * CROSSFADE maps to 2 and any other constant stays 0.
 */
package com.jalderix.nitro.queueplayer;

/** Ordinal table for switches over {@link PlaybackModeKind}. */
public abstract class PlaybackModeKindMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PlaybackModeKind.values().length];
        try {
            mapping[PlaybackModeKind.GAPLESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlaybackModeKind.CROSSFADE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
