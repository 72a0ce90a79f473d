package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Pitch-correction mode applied when the playback rate changes.
 */
@DoNotStrip
@Keep
enum class PitchCorrectionMode(
  @DoNotStrip
  @Keep
  val value: Int,
) {
  /**
   * Pitch correction tuned for non-speech audio (music).
   */
  MUSIC(0),

  /**
   * No pitch correction — playback rate changes the perceived pitch (the classic
   * "tape speed" behavior).
   */
  NONE(1),

  /**
   * Pitch correction tuned for spoken content.
   */
  VOICE(2);

  /**
   * An empty companion lets extension members be declared on PitchCorrectionMode.Companion. Native
   * code passes these modes as value, so the numbers must stay fixed.
   */
  companion object
}
