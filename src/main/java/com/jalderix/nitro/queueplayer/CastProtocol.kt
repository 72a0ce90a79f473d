package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Wire protocol a particular route uses.
 */
enum class CastProtocol(
  @DoNotStrip
  @Keep
  val value: Int
) {
  /**
   * In-process audio on the phone.
   */
  LOCAL(0),
  /**
   * Apple AirPlay.
   */
  AIRPLAY(1),
  /**
   * Google Cast (Chromecast).
   */
  CHROMECAST(2),
  /**
   * UPnP/DLNA.
   */
  DLNA(3),
  /**
   * Sonos.
   */
  SONOS(4);

  /**
   * Kept through shrinking, like the value field, so native code can still reach the enum and its
   * numeric codes.
   */
  @DoNotStrip
  @Keep
  companion object
}
