package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep

/**
 * Specifies the repeat mode to use for playback.
 */
@Keep
enum class MediaSearchRepeatMode(val value: Int) {
  /**
   * Each entry carries an explicit integer code, independent of declaration order.
   */
  NONE(0),
  ONE(1),
  ALL(2);

  companion object
}
