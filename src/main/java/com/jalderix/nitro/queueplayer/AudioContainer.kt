/*
 * Audio container formats, each with a fixed integer value; UNKNOWN is 0 and HLS is 7.
 */
package com.jalderix.nitro.queueplayer

import com.facebook.proguard.annotations.DoNotStrip

/**
 * Known audio container formats.
 */
enum class AudioContainer(@DoNotStrip val value: Int) {
  UNKNOWN(0),
  MP3(1),
  FLAC(2),
  MP4(3),
  OGG(4),
  WAV(5),
  AAC_ADTS(6),
  HLS(7);

  companion object
}
