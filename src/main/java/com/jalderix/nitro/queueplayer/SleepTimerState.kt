package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Arrays
import java.util.Objects

/**
 * The sleep timer as JS sees it: whether one is set, whether it waits for the end of the current
 * track, and the wall-clock time in ms at which a timed one fires (null when none is known).
 */
@DoNotStrip
@Keep
data class SleepTimerState(
  val active: Boolean,
  val endOfTrack: Boolean,
  val endTime: Double?,
) {
  /**
   * Boxed deepEquals makes NaN equal NaN, but 0.0 and -0.0 unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SleepTimerState) return false
    return Objects.deepEquals(active, other.active) &&
      Objects.deepEquals(endOfTrack, other.endOfTrack) &&
      Objects.deepEquals(endTime, other.endTime)
  }

  override fun hashCode(): Int =
    Arrays.deepHashCode(arrayOf<Any?>(active, endOfTrack, endTime))

  companion object {
    /** Invoked from native code. */
    @DoNotStrip
    @Keep
    @JvmStatic
    private fun fromCpp(active: Boolean, endOfTrack: Boolean, endTime: Double?): SleepTimerState =
      SleepTimerState(active, endOfTrack, endTime)
  }
}
