/*
 * Builds a table indexed by SleepTimerCore.Mode ordinal mapping INACTIVE, END_OF_TRACK and
 * DURATION to 1, 2 and 3 for switches; a constant missing at run time leaves its slot 0.
 */
package com.jalderix.nitro.queueplayer;

/**
 * Ordinal lookup table for switches over [SleepTimerCore.Mode].
 */
public abstract class SleepTimerModeWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[SleepTimerCore.Mode.values().length];
        try {
            mapping[SleepTimerCore.Mode.INACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SleepTimerCore.Mode.END_OF_TRACK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SleepTimerCore.Mode.DURATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
