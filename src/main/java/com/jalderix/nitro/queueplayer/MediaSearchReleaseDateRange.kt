/*
 * An immutable pair of optional start and end years, each a nullable Double, with value-based
 * equality and a retained private factory that builds an instance from the two values.
 */
package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Arrays
import java.util.Objects

/**
 * Release year range filter.
 */
@DoNotStrip
@Keep
data class MediaSearchReleaseDateRange(
  val startYear: Double?,
  val endYear: Double?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MediaSearchReleaseDateRange) return false
    // Boxed Double equality applies, so two nulls match and NaN equals NaN.
    return Objects.deepEquals(startYear, other.startYear) && Objects.deepEquals(endYear, other.endYear)
  }

  override fun hashCode(): Int {
    return Arrays.deepHashCode(arrayOf<Any?>(startYear, endYear))
  }

  companion object {
    @DoNotStrip
    @Keep
    @JvmStatic
    private fun fromCpp(startYear: Double?, endYear: Double?): MediaSearchReleaseDateRange {
      return MediaSearchReleaseDateRange(startYear, endYear)
    }
  }
}
