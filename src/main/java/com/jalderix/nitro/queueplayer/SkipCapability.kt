package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Arrays
import java.util.Objects

/**
 * Whether skipping to the next and to the previous track is possible right now.
 */
@DoNotStrip
@Keep
data class SkipCapability(
  val canSkipNext: Boolean,
  val canSkipPrevious: Boolean,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SkipCapability) return false
    return Objects.deepEquals(canSkipNext, other.canSkipNext) &&
      Objects.deepEquals(canSkipPrevious, other.canSkipPrevious)
  }

  override fun hashCode(): Int =
    Arrays.deepHashCode(arrayOf<Any?>(canSkipNext, canSkipPrevious))

  companion object {
    /** Invoked from native code. */
    @DoNotStrip
    @Keep
    @JvmStatic
    private fun fromCpp(canSkipNext: Boolean, canSkipPrevious: Boolean): SkipCapability =
      SkipCapability(canSkipNext, canSkipPrevious)
  }
}
