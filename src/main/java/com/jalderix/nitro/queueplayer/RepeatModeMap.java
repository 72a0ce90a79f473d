/*
 * Builds, once at class load, an int table indexed by RepeatMode ordinal: OFF maps to 1, TRACK
 * maps to 2, QUEUE maps to 3 and any other constant stays 0.
 */
package com.jalderix.nitro.queueplayer;

/** Ordinal table for switches over {@link RepeatMode}. */
public abstract class RepeatModeMap {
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
