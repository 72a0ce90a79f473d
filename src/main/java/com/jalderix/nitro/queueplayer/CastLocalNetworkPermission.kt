/*
 * Local network permission states for casting; value integers 0 to 2 equal each ordinal.
 */
package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@Keep
@DoNotStrip
@Suppress("KotlinJniMissingFunction", "PropertyName", "RedundantSuppression")
enum class CastLocalNetworkPermission(val value: Int) {
  UNDETERMINED(0),
  GRANTED(1),
  DENIED(2);

  companion object
}
