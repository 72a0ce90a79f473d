/*
 * Immutable value of three nullable flags, built by native code through fromCpp. Equality and
 * hashing compare the fields by value, and null counts as a value of its own.
 */
package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Arrays
import java.util.Objects

@DoNotStrip
@Keep
data class AudioCategoryOptions(
  @DoNotStrip
  val duckOthers: Boolean?,
  @DoNotStrip
  val mixWithOthers: Boolean?,
  @DoNotStrip
  val interruptSpokenAudio: Boolean?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // If other is null or of another type, the result is false.
    if (other !is AudioCategoryOptions) return false
    // With boxed Booleans, deepEquals compares by value, so null equals only null. Two instances
    // whose flags are all null are equal.
    return Objects.deepEquals(duckOthers, other.duckOthers) &&
      Objects.deepEquals(mixWithOthers, other.mixWithOthers) &&
      Objects.deepEquals(interruptSpokenAudio, other.interruptSpokenAudio)
  }

  override fun hashCode(): Int {
    // The hash is built from the same three fields that equals compares, so equal objects hash
    // alike; a null field adds 0.
    return Arrays.deepHashCode(arrayOf(duckOthers, mixWithOthers, interruptSpokenAudio))
  }

  companion object {
    /**
     * Factory used by native code.
     */
    @DoNotStrip
    @Keep
    @JvmStatic
    private fun fromCpp(duckOthers: Boolean?, mixWithOthers: Boolean?, interruptSpokenAudio: Boolean?): AudioCategoryOptions {
      return AudioCategoryOptions(duckOthers, mixWithOthers, interruptSpokenAudio)
    }
  }
}
