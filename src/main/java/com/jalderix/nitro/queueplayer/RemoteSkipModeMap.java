package com.jalderix.nitro.queueplayer;

/** Ordinal table for switches over {@link RemoteSkipMode}. */
public abstract class RemoteSkipModeMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[RemoteSkipMode.values().length];
        try {
            mapping[RemoteSkipMode.INTERVAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RemoteSkipMode.TRACK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
