package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep

/**
 * Specifies the type of search request to be performed.
 */
@Keep
enum class MediaSearchType(val value: Int) {
  /**
   * Each entry carries an explicit integer code, independent of declaration order.
   */
  ARTIST(0),
  ALBUM(1),
  SONG(2),
  PLAYLIST(3),
  GENRE(4);

  companion object
}
