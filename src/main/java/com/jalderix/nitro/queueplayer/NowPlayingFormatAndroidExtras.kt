/*
 * Holds three optional Android-side format values with content-based equality and hashing, built
 * by native code through the private static fromCpp.
 */
package com.jalderix.nitro.queueplayer

import java.util.Arrays
import java.util.Objects

data class NowPlayingFormatAndroidExtras(
  val peakBitrate: Variant_NullType_Double?,
  val codecs: Variant_NullType_String?,
  val pcmEncoding: Variant_NullType_Double?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NowPlayingFormatAndroidExtras) return false
    return Objects.deepEquals(peakBitrate, other.peakBitrate) &&
      Objects.deepEquals(codecs, other.codecs) &&
      Objects.deepEquals(pcmEncoding, other.pcmEncoding)
  }

  /**
   * Hashes the same three fields that equals compares, so equal instances agree; an absent field
   * adds zero.
   */
  override fun hashCode(): Int {
    return Arrays.deepHashCode(arrayOf(peakBitrate, codecs, pcmEncoding))
  }

  companion object {
    // Called from native code to build an instance.
    @JvmStatic
    private fun fromCpp(
      peakBitrate: Variant_NullType_Double?,
      codecs: Variant_NullType_String?,
      pcmEncoding: Variant_NullType_Double?
    ): NowPlayingFormatAndroidExtras = NowPlayingFormatAndroidExtras(peakBitrate, codecs, pcmEncoding)
  }
}
