/*
 * Buffer states, each value equal to its ordinal; @Keep and @DoNotStrip stop shrinkers removing
 * them.
 */
package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@Keep
@DoNotStrip
@Suppress("KotlinJniMissingFunction", "PropertyName", "RedundantSuppression")
enum class BufferState(val value: Int) {
  BUFFERING(0),
  EMPTY(1),
  STALLED(2),
  FULL(3);

  companion object
}
