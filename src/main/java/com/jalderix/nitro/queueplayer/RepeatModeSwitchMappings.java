/*
 * Builds a table indexed by RepeatMode ordinal with OFF 1, TRACK 2 and QUEUE 3, the same values as
 * RepeatModeWhenMappings; a constant missing at run time leaves its slot at 0.
 */
package com.jalderix.nitro.queueplayer;

/**
 * A second ordinal lookup table for switches over [RepeatMode].
 */
public abstract class RepeatModeSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[RepeatMode.values().length];
        try {
            mapping[RepeatMode.OFF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RepeatMode.TRACK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RepeatMode.QUEUE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
