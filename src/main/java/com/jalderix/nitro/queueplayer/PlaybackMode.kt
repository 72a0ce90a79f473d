/*
 * Pairs a playback mode kind with an optional crossfade duration in milliseconds, built from
 * native code through fromCpp.
 */
package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Arrays
import java.util.Objects

@DoNotStrip
@Keep
data class PlaybackMode(
  val kind: PlaybackModeKind,
  val crossfadeDurationMs: Double?,
) {
  /**
   * deepEquals handles null, so two modes with null durations and the same kind are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PlaybackMode) return false
    return Objects.deepEquals(kind, other.kind) &&
      Objects.deepEquals(crossfadeDurationMs, other.crossfadeDurationMs)
  }

  override fun hashCode(): Int = Arrays.deepHashCode(arrayOf<Any?>(kind, crossfadeDurationMs))

  companion object {
    /** Invoked from native code. */
    @DoNotStrip
    @Keep
    @JvmStatic
    private fun fromCpp(kind: PlaybackModeKind, crossfadeDurationMs: Double?): PlaybackMode = PlaybackMode(kind, crossfadeDurationMs)
  }
}
