package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep

/**
 * Specifies a reference point for the search request:
 * CURRENTLYPLAYING or MY.
 */
@Keep
enum class MediaSearchReference(val value: Int) {
  /**
   * Each entry carries an explicit integer code, independent of declaration order.
   */
  CURRENTLYPLAYING(0),
  MY(1);

  companion object
}
