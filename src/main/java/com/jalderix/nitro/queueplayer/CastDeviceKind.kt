/*
 * Kinds of cast target, UNKNOWN included; value integers run 0 to 5, each equal to its ordinal.
 */
package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@Keep
@DoNotStrip
@Suppress("KotlinJniMissingFunction", "PropertyName", "RedundantSuppression")
enum class CastDeviceKind(val value: Int) {
  PHONE(0),
  SPEAKER(1),
  TV(2),
  DISPLAY(3),
  SPEAKERGROUP(4),
  UNKNOWN(5);

  companion object
}
