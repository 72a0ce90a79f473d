/*
 * Lists where a track comes from; each constant carries a fixed integer value, 0 through 2.
 */
package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Keep
public enum class TrackSource(
  @DoNotStrip
  @Keep
  public val `value`: Int
) {
  @DoNotStrip
  @Keep
  LOCAL(0),
  @DoNotStrip
  @Keep
  STREAMING(1),
  @DoNotStrip
  @Keep
  CACHED(2);

  public companion object
}
