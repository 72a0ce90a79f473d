package com.jalderix.nitro.queueplayer

import com.facebook.proguard.annotations.DoNotStrip

/**
 * Describes the kind of audio content.
 */
enum class AudioContentType(@DoNotStrip val value: Int) {
  /** Music or media playback. */
  MUSIC(0),
  /** Speech-oriented playback. */
  SPEECH(1);

  /**
   * Empty companion object, so extensions can target AudioContentType.Companion.
   */
  companion object
}
