/*
 * Builds a table indexed by PitchCorrectionMode ordinal that maps NONE, VOICE and MUSIC to case
 * numbers 1, 2 and 3, so switches do not depend on declaration order; a constant missing at run
 * time leaves its slot 0.
 */
package com.jalderix.nitro.queueplayer;

/**
 * Ordinal lookup table for switches over [PitchCorrectionMode].
 */
public abstract class PitchCorrectionModeWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PitchCorrectionMode.values().length];
        try {
            mapping[PitchCorrectionMode.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PitchCorrectionMode.VOICE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PitchCorrectionMode.MUSIC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
