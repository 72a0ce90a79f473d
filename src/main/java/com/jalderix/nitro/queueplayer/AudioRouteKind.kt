/*
 * Output route kinds with integer values; UNKNOWN is 3, and value 0 is AIRPLAY.
 */
package com.jalderix.nitro.queueplayer

import com.facebook.proguard.annotations.DoNotStrip

/**
 * Kinds of audio output routes.
 */
enum class AudioRouteKind(@DoNotStrip val value: Int) {
  AIRPLAY(0),
  CHROMECAST(1),
  SPEAKER(2),
  UNKNOWN(3),
  RECEIVER(4),
  WIRED(5),
  USB(6),
  HDMI(7),
  BLUETOOTHA2DP(8),
  BLUETOOTHLE(9),
  BLUETOOTHHFP(10),
  CARPLAY(11),
  ANDROIDAUTO(12);

  companion object
}
