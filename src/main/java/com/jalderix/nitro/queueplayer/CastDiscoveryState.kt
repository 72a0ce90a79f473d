/*
 * Single-flag record telling whether cast discovery is running, created by native code through
 * fromCpp.
 */
package com.jalderix.nitro.queueplayer

import java.util.Arrays
import java.util.Objects

data class CastDiscoveryState(
  val isDiscovering: Boolean
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CastDiscoveryState) return false
    return Objects.deepEquals(isDiscovering, other.isDiscovering)
  }

  override fun hashCode(): Int {
    // The hash is 31 plus Boolean.hashCode, so 1262 for true and 1268 for false.
    return Arrays.deepHashCode(arrayOf<Any?>(isDiscovering))
  }

  companion object {
    // Called from native code.
    @JvmStatic
    private fun fromCpp(isDiscovering: Boolean): CastDiscoveryState {
      return CastDiscoveryState(isDiscovering)
    }
  }
}
