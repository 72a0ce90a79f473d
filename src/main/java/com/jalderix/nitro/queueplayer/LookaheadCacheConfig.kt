package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Arrays
import java.util.Objects

/**
 * Settings of the lookahead cache: whether it runs, how many upcoming tracks it fetches, and
 * whether it may use cellular data (null counts as allowed).
 */
@DoNotStrip
@Keep
data class LookaheadCacheConfig(
  val enabled: Boolean,
  val lookaheadCount: Double,
  val allowsCellularAccess: Boolean?,
) {
  /**
   * Boxed deepEquals makes NaN equal NaN, but 0.0 and -0.0 unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LookaheadCacheConfig) return false
    return Objects.deepEquals(enabled, other.enabled) &&
      Objects.deepEquals(lookaheadCount, other.lookaheadCount) &&
      Objects.deepEquals(allowsCellularAccess, other.allowsCellularAccess)
  }

  override fun hashCode(): Int =
    Arrays.deepHashCode(arrayOf<Any?>(enabled, lookaheadCount, allowsCellularAccess))

  companion object {
    /** Invoked from native code. */
    @DoNotStrip
    @Keep
    @JvmStatic
    private fun fromCpp(enabled: Boolean, lookaheadCount: Double, allowsCellularAccess: Boolean?): LookaheadCacheConfig =
      LookaheadCacheConfig(enabled, lookaheadCount, allowsCellularAccess)
  }
}
