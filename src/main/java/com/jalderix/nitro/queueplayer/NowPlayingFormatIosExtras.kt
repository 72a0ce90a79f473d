/*
 * Wraps one optional bits-per-channel value with content-based equality and hashing, built by
 * native code through a private static factory.
 */
package com.jalderix.nitro.queueplayer

import java.util.Arrays
import java.util.Objects

data class NowPlayingFormatIosExtras(
  val bitsPerChannel: Variant_NullType_Double?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NowPlayingFormatIosExtras) return false
    return Objects.deepEquals(bitsPerChannel, other.bitsPerChannel)
  }

  /**
   * Matches equals on its single field, so equal instances hash alike.
   */
  override fun hashCode(): Int {
    return Arrays.deepHashCode(arrayOf(bitsPerChannel))
  }

  companion object {
    // Called from native code to build an instance.
    @JvmStatic
    private fun fromCpp(bitsPerChannel: Variant_NullType_Double?): NowPlayingFormatIosExtras = NowPlayingFormatIosExtras(bitsPerChannel)
  }
}
