package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep

/**
 * Describes where a media search request originated (Siri or the Assistant).
 */
@Keep
enum class MediaSearchOrigin(val value: Int) {
  /**
   * Each entry carries an explicit integer code, independent of declaration order.
   */
  IOS_SIRI(0),
  ANDROID_ASSISTANT(1);

  companion object
}
