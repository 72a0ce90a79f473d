package com.jalderix.nitro.queueplayer;

/** Default playback state: gapless mode. */
public final class DefaultPlaybackMode {
    /**
     * A single shared instance whose mode has a null second argument.
     */
    public static final PlaybackState defaultMode = new PlaybackState(new PlaybackMode(PlaybackModeKind.GAPLESS, null));
}
