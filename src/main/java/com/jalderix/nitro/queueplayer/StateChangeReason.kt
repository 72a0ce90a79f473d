package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Who caused a player state change: a call from the app (USER), or the system, e.g. the
 * notification, lock screen or a headset button (SYSTEM).
 */
@Suppress("RedundantVisibilityModifier")
@DoNotStrip
@Keep
enum class StateChangeReason(@DoNotStrip @Keep val value: Int) {
  @DoNotStrip @Keep USER(0),
  @DoNotStrip @Keep SYSTEM(1);

  companion object
}
