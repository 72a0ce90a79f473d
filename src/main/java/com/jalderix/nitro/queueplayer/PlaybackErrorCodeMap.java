/*
 * Maps each PlaybackErrorCode ordinal to a fixed case number, 1 through 12 in the order listed,
 * with 0 for any constant not listed. The table is built once at class load and sized to the
 * enum's constant count at run time. Each entry is set in its own try block, so a constant that is
 * absent at run time raises NoSuchFieldError only for that entry, leaves it 0 and keeps the
 * others. For example, if TIMEOUT has ordinal 4, mapping[4] is 1, and a switch on a code reads
 * mapping[code.ordinal()].
 */
package com.jalderix.nitro.queueplayer;

/** Ordinal table for switches over {@link PlaybackErrorCode}. */
public abstract class PlaybackErrorCodeMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PlaybackErrorCode.values().length];
        try {
            mapping[PlaybackErrorCode.TIMEOUT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlaybackErrorCode.CONNECTION_LOST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlaybackErrorCode.NETWORK_UNREACHABLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlaybackErrorCode.SOURCE_UNREACHABLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlaybackErrorCode.CANNOT_OPEN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlaybackErrorCode.UNKNOWN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlaybackErrorCode.HTTP_ERROR.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlaybackErrorCode.AUTH_ERROR.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlaybackErrorCode.CLEARTEXT_NOT_PERMITTED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlaybackErrorCode.FILE_FORMAT_NOT_RECOGNIZED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlaybackErrorCode.DECODER_NOT_FOUND.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlaybackErrorCode.DECODING_FAILED.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
