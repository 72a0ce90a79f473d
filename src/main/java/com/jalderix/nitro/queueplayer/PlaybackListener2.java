package com.jalderix.nitro.queueplayer;

/**
 * Declares no methods; addListener2 and getCurrentItem in PlaybackEngine use it as a type.
 */
public interface PlaybackListener2 {
}
