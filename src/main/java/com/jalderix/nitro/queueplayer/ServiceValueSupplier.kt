/*
 * Returns one value from a PlaybackService per integer code: a new PlaybackBinder, the media
 * session, the queue store, or a placeholder artwork bitmap.
 */
package com.jalderix.nitro.queueplayer

import android.graphics.Bitmap
import android.graphics.BitmapFactory

internal class ServiceValueSupplier(
  val service: PlaybackService,
  private val whichValue: Int,
) : () -> Any? {
  override fun invoke(): Any? = when (whichValue) {
    0 -> PlaybackBinder(service)
    1 -> service.mediaSession
    2 -> service.queueStore
    else -> placeholderArtwork(service)
  }

  /**
   * Double-checked lazy load under a lock on TrackSourceResolver: the raw JPEG is decoded once
   * into its cachedArtwork, and a missing or undecodable asset throws IllegalStateException.
   */
  private fun placeholderArtwork(service: PlaybackService): Bitmap =
    cachedArtwork ?: synchronized(TrackSourceResolver::class.java) {
      cachedArtwork ?: run {
        val bitmap = service.applicationContext.resources.openRawResource(R.raw.rnqp_placeholder)
          .use { BitmapFactory.decodeStream(it) }
          ?: throw IllegalStateException(
            "RNQP placeholder asset missing or undecodable at res/raw/rnqp_placeholder.jpg \u2014 verify the JPEG was packaged into the lib AAR",
          )
        TrackSourceResolver.cachedArtwork = bitmap
        bitmap
      }
    }
}

internal val cachedArtwork: Bitmap?
  get() = TrackSourceResolver.placeholderArtwork ?: TrackSourceResolver.cachedArtwork
