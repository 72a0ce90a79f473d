/*
 * Carries artist and playlist name arrays, with equality and hashing based on the array contents.
 */
package com.jalderix.nitro.queueplayer

import java.util.Arrays
import java.util.Objects

data class VoiceVocabulary(
  val artists: Array<String>,
  val playlists: Array<String>
) {
  /**
   * Array properties would otherwise compare by identity, so two instances with equal elements are
   * equal here.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VoiceVocabulary) return false
    return Objects.deepEquals(artists, other.artists) && Objects.deepEquals(playlists, other.playlists)
  }

  override fun hashCode(): Int = Arrays.deepHashCode(arrayOf<Any>(artists, playlists))

  companion object {
    // Invoked from native code.
    @JvmStatic
    private fun fromCpp(artists: Array<String>, playlists: Array<String>): VoiceVocabulary {
      // The arrays are wrapped without copying, so later changes to them show through this
      // instance.
      return VoiceVocabulary(artists, playlists)
    }
  }
}
