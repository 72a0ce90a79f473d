/*
 * Three ReplayGain modes, OFF, TRACK and ALBUM, with integer values 0, 1 and 2 in that order.
 */
package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@Suppress("RedundantVisibilityModifier")
@DoNotStrip
@Keep
enum class ReplayGainMode(@DoNotStrip @Keep val value: Int) {
  @DoNotStrip @Keep OFF(0),
  @DoNotStrip @Keep TRACK(1),
  @DoNotStrip @Keep ALBUM(2);

  companion object
}
