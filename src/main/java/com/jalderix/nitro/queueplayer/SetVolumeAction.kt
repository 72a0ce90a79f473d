/*
 * Sets the current cast session's volume clamped to 0..1, so 1.4 becomes 1.0, skipping a missing
 * session and swallowing any error.
 */
package com.jalderix.nitro.queueplayer

import app.cast.CastController

internal class SetVolumeAction(private val volume: Double) : (CastController) -> Unit {
  override fun invoke(it: CastController) {
    val clamped = volume.coerceIn(0.0, 1.0)
    try {
      it.sessionManager.currentCastSession?.setVolume(clamped)
    } catch (_: Throwable) {
    }
  }
}
