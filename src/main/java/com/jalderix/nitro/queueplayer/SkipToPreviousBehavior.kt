package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * How skipToPrevious behaves, as set in PlayerConfig. No code here reads a particular value yet,
 * so no values are declared; add them with an explicit value each when one is used.
 */
@Suppress("RedundantVisibilityModifier")
@DoNotStrip
@Keep
enum class SkipToPreviousBehavior(@DoNotStrip @Keep val value: Int) {
  ;

  companion object
}
