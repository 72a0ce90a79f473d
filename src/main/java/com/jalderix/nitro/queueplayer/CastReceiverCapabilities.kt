/*
 * Value record of what a cast receiver can do: remote volume, its streaming model and whether
 * pairing is required. Native code creates it, and it is nested in receiver and route records, so
 * its equality feeds theirs.
 */
package com.jalderix.nitro.queueplayer

import java.util.Arrays
import java.util.Objects

data class CastReceiverCapabilities(
  val supportsRemoteVolume: Boolean,
  val streamingModel: CastStreamingModel,
  val requiresPairing: Boolean
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CastReceiverCapabilities) return false
    return Objects.deepEquals(supportsRemoteVolume, other.supportsRemoteVolume) &&
      Objects.deepEquals(streamingModel, other.streamingModel) &&
      Objects.deepEquals(requiresPairing, other.requiresPairing)
  }

  override fun hashCode(): Int {
    // The hash is built from the same three fields that equals compares, so equal instances hash
    // alike.
    return Arrays.deepHashCode(arrayOf<Any?>(supportsRemoteVolume, streamingModel, requiresPairing))
  }

  companion object {
    // Called from native code only.
    @Suppress("unused")
    @JvmStatic
    private fun fromCpp(supportsRemoteVolume: Boolean, streamingModel: CastStreamingModel, requiresPairing: Boolean): CastReceiverCapabilities {
      return CastReceiverCapabilities(supportsRemoteVolume, streamingModel, requiresPairing)
    }
  }
}
