package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Why the playback service reported ready: the first bind of this player, or a bind to a
 * service that was recreated since the last one.
 */
@Suppress("RedundantVisibilityModifier")
@DoNotStrip
@Keep
enum class ServiceReadyReason(@DoNotStrip @Keep val value: Int) {
  @DoNotStrip @Keep FIRST_BIND(0),
  @DoNotStrip @Keep SERVICE_REBORN(1);

  companion object
}
