/*
 * Cache usage reported by native code through fromCpp: an enabled flag, current and maximum sizes
 * in megabytes, a fully cached track count and the strings in currentlyCaching. Value equality and
 * hashing cover all five fields, with the string array compared element by element.
 */
package com.jalderix.nitro.queueplayer

import java.util.Arrays
import java.util.Objects

data class CacheStatus(
  val enabled: Boolean,
  val currentSizeMb: Double,
  val maxSizeMb: Double,
  val tracksFullyCached: Double,
  val currentlyCaching: Array<String>
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CacheStatus) return false
    // The doubles are boxed, so Double.equals applies: NaN equals NaN, but 0.0 and -0.0 differ,
    // and Arrays.deepHashCode agrees with that.
    return Objects.deepEquals(enabled, other.enabled) &&
      Objects.deepEquals(currentSizeMb, other.currentSizeMb) &&
      Objects.deepEquals(maxSizeMb, other.maxSizeMb) &&
      Objects.deepEquals(tracksFullyCached, other.tracksFullyCached) &&
      Objects.deepEquals(currentlyCaching, other.currentlyCaching)
  }

  override fun hashCode(): Int {
    return Arrays.deepHashCode(arrayOf<Any?>(enabled, currentSizeMb, maxSizeMb, tracksFullyCached, currentlyCaching))
  }

  companion object {
    // Called from native code.
    @JvmStatic
    private fun fromCpp(enabled: Boolean, currentSizeMb: Double, maxSizeMb: Double, tracksFullyCached: Double, currentlyCaching: Array<String>): CacheStatus {
      return CacheStatus(enabled, currentSizeMb, maxSizeMb, tracksFullyCached, currentlyCaching)
    }
  }
}
