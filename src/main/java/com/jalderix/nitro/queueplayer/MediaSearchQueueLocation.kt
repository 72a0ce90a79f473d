package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep

/**
 * Specifies where in the playback queue to insert search results:
 * NOW, NEXT or LATER.
 */
@Keep
enum class MediaSearchQueueLocation(val value: Int) {
  /**
   * Each entry carries an explicit integer code, independent of declaration order.
   */
  NOW(0),
  NEXT(1),
  LATER(2);

  companion object
}
