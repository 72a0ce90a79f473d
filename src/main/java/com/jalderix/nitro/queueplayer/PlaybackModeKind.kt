package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Native code passes these kinds as value, so GAPLESS must stay 0 and CROSSFADE 1.
 */
@DoNotStrip
@Keep
enum class PlaybackModeKind(
  @DoNotStrip
  @Keep
  val value: Int,
) {
  /** Sequential playback — the next track begins the moment the current one ends. */
  GAPLESS(0),

  /**
   * Crossfades into the next track over `PlaybackMode.crossfadeDurationMs`.
   */
  CROSSFADE(1);

  companion object
}
