/*
 * Reasons a cast session can end, each holding an integer code that equals its declaration order,
 * from 0 for UNKNOWN to 7 for AUTHFAILED.
 */
package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

enum class CastSessionEndReason(@DoNotStrip @Keep val value: Int) {
  @DoNotStrip
  @Keep
  UNKNOWN(0),
  @DoNotStrip
  @Keep
  USERDISCONNECT(1),
  @DoNotStrip
  @Keep
  STOLEN(2),
  @DoNotStrip
  @Keep
  NETWORKLOSS(3),
  @DoNotStrip
  @Keep
  SUSPENDED(4),
  @DoNotStrip
  @Keep
  ENDED(5),
  @DoNotStrip
  @Keep
  FEEDBACKTIMEOUT(6),
  @DoNotStrip
  @Keep
  AUTHFAILED(7);

  @Keep
  companion object
}
