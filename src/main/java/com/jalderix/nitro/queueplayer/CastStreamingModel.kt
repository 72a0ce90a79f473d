/*
 * Streaming models a receiver may use, with integer codes 0 and 1 matching declaration order.
 */
package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

enum class CastStreamingModel(@DoNotStrip @Keep val value: Int) {
  @DoNotStrip
  @Keep
  PUSHPCM(0),
  @DoNotStrip
  @Keep
  PULLURL(1);

  @Keep
  companion object
}
