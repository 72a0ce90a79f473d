/*
 * Three modes with raw values 0 to 2: OFF is 0, TRACK is 1 and QUEUE is 2.
 */
package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Keep
enum class QueueSkipRepeatMode(@DoNotStrip @Keep val rawValue: Int) {
  @DoNotStrip @Keep OFF(0),
  @DoNotStrip @Keep TRACK(1),
  @DoNotStrip @Keep QUEUE(2),
}
