package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Why the current track changed: the queue was replaced (set or shuffled), or playback moved on
 * to the next track by itself.
 */
@Suppress("RedundantVisibilityModifier")
@DoNotStrip
@Keep
enum class TrackChangeReason(@DoNotStrip @Keep val value: Int) {
  @DoNotStrip @Keep QUEUE_REPLACED(0),
  @DoNotStrip @Keep AUTO_ADVANCE(1);

  companion object
}
