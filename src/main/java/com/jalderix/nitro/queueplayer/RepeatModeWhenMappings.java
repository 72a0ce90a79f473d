/*
 * Maps each RepeatMode ordinal to a fixed case number, OFF 1, TRACK 2 and QUEUE 3, so switches
 * survive enum reordering; a constant absent at run time stays 0.
 */
package com.jalderix.nitro.queueplayer;

/**
 * Ordinal lookup table for switches over [RepeatMode].
 */
public abstract class RepeatModeWhenMappings {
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
