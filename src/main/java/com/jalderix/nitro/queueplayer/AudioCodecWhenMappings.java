/*
 * Builds a table indexed by AudioCodec ordinal that gives each listed constant a fixed case
 * number, AAC 1 through UNKNOWN 7 in the order written, so a switch keeps its cases if the enum is
 * reordered.
 */
package com.jalderix.nitro.queueplayer;

/**
 * Ordinal lookup table for switches over [AudioCodec].
 */
public abstract class AudioCodecWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[AudioCodec.values().length];
        // Each entry has its own try, so a constant missing at run time only leaves its slot at 0
        // instead of failing class initialisation.
        try {
            mapping[AudioCodec.AAC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AudioCodec.MP3.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AudioCodec.FLAC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AudioCodec.ALAC.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AudioCodec.OPUS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AudioCodec.PCM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AudioCodec.UNKNOWN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
