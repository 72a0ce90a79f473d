/*
 * Two skip modes, TRACK valued 0 and INTERVAL valued 1, kept from shrinking by Keep and
 * DoNotStrip.
 */
package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@Suppress("RedundantVisibilityModifier")
@DoNotStrip
@Keep
enum class RemoteSkipMode(@DoNotStrip @Keep val value: Int) {
  @DoNotStrip @Keep TRACK(0),
  @DoNotStrip @Keep INTERVAL(1);

  companion object
}
