package com.jalderix.nitro.queueplayer

import kotlin.math.min
import kotlin.math.pow

/**
 * The linear volume factor for an item's ReplayGain under a mode. The same computation as
 * ViewBackgroundHelper.replayGainScale, which sits in a file that does not build yet; the engines'
 * listeners call it here.
 */
object ReplayGainVolume {
    /**
     * The gain in dB becomes 10^(gain/20), capped at 1/peak when the peak lies in 0.001..2.0. No
     * data, mode OFF or a missing gain give 1.
     */
    @JvmStatic
    fun getReplayGainVolume(data: ReplayGainData?, mode: ReplayGainMode): Float {
        val (gain, peak) = data?.pairForMode(mode) ?: return 1f
        if (gain == null) return 1f
        val peakLimit = if (peak != null && peak >= 0.001f && peak <= 2.0f) 1f / peak else 1f
        return min(10.0.pow(gain / 20.0).toFloat(), peakLimit)
    }
}
