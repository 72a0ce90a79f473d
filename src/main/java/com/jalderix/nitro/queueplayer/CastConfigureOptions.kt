/*
 * Options for configuring casting, a device name and an optional flag, passed from native code
 * through fromCpp and compared by value.
 */
package com.jalderix.nitro.queueplayer

import java.util.Arrays
import java.util.Objects

data class CastConfigureOptions(
  val deviceName: String,
  val hideAirPlayComputers: Boolean?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CastConfigureOptions) return false
    // A null hideAirPlayComputers equals only another null and never false, so options with the
    // flag unset and options with it switched off are unequal.
    return Objects.deepEquals(deviceName, other.deviceName) &&
      Objects.deepEquals(hideAirPlayComputers, other.hideAirPlayComputers)
  }

  override fun hashCode(): Int {
    return Arrays.deepHashCode(arrayOf<Any?>(deviceName, hideAirPlayComputers))
  }

  companion object {
    // Called from native code.
    @JvmStatic
    private fun fromCpp(deviceName: String, hideAirPlayComputers: Boolean?): CastConfigureOptions {
      return CastConfigureOptions(deviceName, hideAirPlayComputers)
    }
  }
}
