/*
 * Three repeat modes valued 0 to 2; here QUEUE is 1 and TRACK is 2, the reverse of
 * QueueSkipRepeatMode.
 */
package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@Suppress("RedundantVisibilityModifier")
@DoNotStrip
@Keep
enum class RepeatMode(@DoNotStrip @Keep val value: Int) {
  @DoNotStrip @Keep OFF(0),
  @DoNotStrip @Keep QUEUE(1),
  @DoNotStrip @Keep TRACK(2);

  companion object
}
