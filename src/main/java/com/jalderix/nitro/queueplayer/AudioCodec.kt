/*
 * Audio codecs, each with a fixed integer value; UNKNOWN is 0.
 */
package com.jalderix.nitro.queueplayer

import com.facebook.proguard.annotations.DoNotStrip

/**
 * Known audio codecs.
 */
enum class AudioCodec(@DoNotStrip val value: Int) {
  UNKNOWN(0),
  AAC(1),
  MP3(2),
  FLAC(3),
  ALAC(4),
  OPUS(5),
  PCM(6);

  companion object
}
