/*
 * Holds the remote-control settings, a skip mode and forward and backward jump intervals, built by
 * native code through fromCpp.
 */
package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Arrays
import java.util.Objects

@DoNotStrip
@Keep
data class RemoteControlOptions(
  @DoNotStrip @Keep val skipMode: RemoteSkipMode,
  @DoNotStrip @Keep val forwardJumpInterval: Double,
  @DoNotStrip @Keep val backwardJumpInterval: Double
) {
  /**
   * Compares each field with Objects.deepEquals; for the Double intervals this makes NaN equal NaN
   * and 0.0 differ from -0.0, unlike ==.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RemoteControlOptions) return false
    return Objects.deepEquals(skipMode, other.skipMode) &&
      Objects.deepEquals(forwardJumpInterval, other.forwardJumpInterval) &&
      Objects.deepEquals(backwardJumpInterval, other.backwardJumpInterval)
  }

  override fun hashCode(): Int {
    // Hashes the same three fields, so options that are equal hash equally.
    return Arrays.deepHashCode(arrayOf<Any>(skipMode, forwardJumpInterval, backwardJumpInterval))
  }

  @DoNotStrip
  @Keep
  companion object {
    /**
     * Invoked from C++ to construct instances.
     */
    @Keep
    @Suppress("unused")
    @JvmStatic
    private fun fromCpp(skipMode: RemoteSkipMode, forwardJumpInterval: Double, backwardJumpInterval: Double): RemoteControlOptions {
      return RemoteControlOptions(skipMode, forwardJumpInterval, backwardJumpInterval)
    }
  }
}
