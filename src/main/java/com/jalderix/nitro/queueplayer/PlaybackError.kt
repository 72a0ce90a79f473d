/*
 * Holds one playback error as a code, a readable message, a fatal flag, the engine's native code,
 * domain and message, and the queue item and URL it belongs to. Native code builds instances
 * through the static fromCpp factory, and the annotations keep the class and factory from being
 * stripped or renamed.
 */
package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Arrays
import java.util.Objects

@DoNotStrip
@Keep
data class PlaybackError(
  val code: PlaybackErrorCode,
  val message: String,
  val fatal: Boolean,
  val nativeCode: Double,
  val nativeDomain: String,
  val nativeMessage: String,
  val queueItemId: String,
  val url: String,
) {
  /**
   * Objects.deepEquals falls back to equals for these non-array fields, so nativeCode compares as
   * a boxed Double: NaN equals NaN, while 0.0 and -0.0 differ.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PlaybackError) return false
    return Objects.deepEquals(code, other.code) &&
      Objects.deepEquals(message, other.message) &&
      Objects.deepEquals(fatal, other.fatal) &&
      Objects.deepEquals(nativeCode, other.nativeCode) &&
      Objects.deepEquals(nativeDomain, other.nativeDomain) &&
      Objects.deepEquals(nativeMessage, other.nativeMessage) &&
      Objects.deepEquals(queueItemId, other.queueItemId) &&
      Objects.deepEquals(url, other.url)
  }

  /**
   * Hashes the same fields in the same order that equals compares, so equal errors hash alike.
   */
  override fun hashCode(): Int =
    Arrays.deepHashCode(
      arrayOf<Any?>(code, message, fatal, nativeCode, nativeDomain, nativeMessage, queueItemId, url),
    )

  companion object {
    /** Invoked from native code. */
    @DoNotStrip
    @Keep
    @JvmStatic
    private fun fromCpp(
      code: PlaybackErrorCode,
      message: String,
      fatal: Boolean,
      nativeCode: Double,
      nativeDomain: String,
      nativeMessage: String,
      queueItemId: String,
      url: String,
    ): PlaybackError = PlaybackError(
      code,
      message,
      fatal,
      nativeCode,
      nativeDomain,
      nativeMessage,
      queueItemId,
      url,
    )
  }
}
