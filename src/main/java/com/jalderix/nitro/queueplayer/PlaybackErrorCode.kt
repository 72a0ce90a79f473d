package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * The integer in value is what crosses the native boundary. Existing numbers must not change, and
 * new entries need unused numbers.
 */
@DoNotStrip
@Keep
enum class PlaybackErrorCode(
  @DoNotStrip
  @Keep
  val value: Int,
) {
  /**
   * The underlying read timed out.
   */
  TIMEOUT(0),

  /**
   * The connection to the remote source dropped.
   */
  CONNECTION_LOST(1),

  /**
   * The host could not be reached.
   */
  NETWORK_UNREACHABLE(2),

  /**
   * The server returned a non-auth HTTP error response. Auth failures
   * use `PlaybackErrorCode.AUTH_ERROR`.
   */
  HTTP_ERROR(3),

  /**
   * The server rejected the request as unauthorized / forbidden.
   */
  AUTH_ERROR(4),

  /**
   * The OS rejected plaintext (`http://`) traffic via the network security
   * policy.
   */
  CLEARTEXT_NOT_PERMITTED(5),

  /**
   * The byte stream is not in a recognized audio container.
   */
  FILE_FORMAT_NOT_RECOGNIZED(6),

  /**
   * The codec inside the container is not supported by the platform decoder.
   */
  DECODER_NOT_FOUND(7),

  /**
   * The decoder accepted the stream but failed while decoding it.
   */
  DECODING_FAILED(8),

  /**
   * The source could not be reached.
   */
  SOURCE_UNREACHABLE(9),

  /**
   * The source exists but could not be opened.
   */
  CANNOT_OPEN(10),

  /**
   * Anything the media engine raised that does not yet have a distinct code.
   */
  UNKNOWN(11);

  /**
   * An empty companion gives a hook for extension members.
   */
  companion object
}
