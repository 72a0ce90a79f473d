/*
 * Holds optional track and album gain and peak values; pairForMode returns the pair matching a
 * mode, with two nulls for OFF.
 */
package com.jalderix.nitro.queueplayer

data class ReplayGainData(
  val trackGainDb: Float?,
  val trackPeak: Float?,
  val albumGainDb: Float?,
  val albumPeak: Float?,
) {
  /** Returns the gain/peak pair for the given mode. */
  fun pairForMode(mode: ReplayGainMode): Pair<Float?, Float?> =
    when (mode) {
      ReplayGainMode.OFF -> Pair(null, null)
      ReplayGainMode.TRACK -> Pair(trackGainDb, trackPeak)
      ReplayGainMode.ALBUM -> Pair(albumGainDb, albumPeak)
    }
}
