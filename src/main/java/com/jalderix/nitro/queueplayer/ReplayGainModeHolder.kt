package com.jalderix.nitro.queueplayer

import java.util.concurrent.atomic.AtomicReference

/**
 * Holds the current ReplayGain mode in a shared static reference, defaulting to [ReplayGainMode.OFF].
 */
object ReplayGainModeHolder {
    /**
     * Exposed as a plain static field; the AtomicReference lets any thread swap the mode without
     * locking.
     */
    @JvmField
    val replayGainMode: AtomicReference<ReplayGainMode> = AtomicReference(ReplayGainMode.OFF)

    fun getReplayGainMode(): ReplayGainMode = replayGainMode.get()
}
