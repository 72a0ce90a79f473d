/*
 * Holds one queue track's metadata as an immutable value: a required url, optional descriptive
 * fields, an optional string map of extras and four optional replay-gain numbers. Equality and
 * hashing cover all twelve fields, and a private static factory in the companion builds the same
 * value from its arguments.
 */
package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Arrays
import java.util.Objects

public data class TrackItem(
  val id: String?,
  val url: String,
  val title: String?,
  val artist: String?,
  val album: String?,
  val duration: Double?,
  val artworkUrl: String?,
  val extras: Map<String, String>?,
  val replayGainTrackGain: Double?,
  val replayGainTrackPeak: Double?,
  val replayGainAlbumGain: Double?,
  val replayGainAlbumPeak: Double?
) {
  /**
   * Two items are equal only when every field matches; deepEquals treats two nulls as equal, so
   * two items that both lack an id are equal when the rest agree.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TrackItem) return false
    return Objects.deepEquals(id, other.id) &&
      Objects.deepEquals(url, other.url) &&
      Objects.deepEquals(title, other.title) &&
      Objects.deepEquals(artist, other.artist) &&
      Objects.deepEquals(album, other.album) &&
      Objects.deepEquals(duration, other.duration) &&
      Objects.deepEquals(artworkUrl, other.artworkUrl) &&
      Objects.deepEquals(extras, other.extras) &&
      Objects.deepEquals(replayGainTrackGain, other.replayGainTrackGain) &&
      Objects.deepEquals(replayGainTrackPeak, other.replayGainTrackPeak) &&
      Objects.deepEquals(replayGainAlbumGain, other.replayGainAlbumGain) &&
      Objects.deepEquals(replayGainAlbumPeak, other.replayGainAlbumPeak)
  }

  override fun hashCode(): Int {
    // Hashes the twelve fields that equals compares, so equal items give equal hashes; a null
    // field adds zero.
    return Arrays.deepHashCode(
      arrayOf<Any?>(
        id, url, title, artist, album, duration, artworkUrl, extras,
        replayGainTrackGain, replayGainTrackPeak, replayGainAlbumGain, replayGainAlbumPeak
      )
    )
  }

  @DoNotStrip
  @Keep
  public companion object {
    /**
     * These annotations keep this private static factory from being removed or renamed by code
     * shrinking, even though none of the code here calls it.
     */
    @DoNotStrip
    @Keep
    @JvmStatic
    private fun fromCpp(
      id: String?,
      url: String,
      title: String?,
      artist: String?,
      album: String?,
      duration: Double?,
      artworkUrl: String?,
      extras: Map<String, String>?,
      replayGainTrackGain: Double?,
      replayGainTrackPeak: Double?,
      replayGainAlbumGain: Double?,
      replayGainAlbumPeak: Double?
    ): TrackItem = TrackItem(id, url, title, artist, album, duration, artworkUrl, extras, replayGainTrackGain, replayGainTrackPeak, replayGainAlbumGain, replayGainAlbumPeak)
  }
}
