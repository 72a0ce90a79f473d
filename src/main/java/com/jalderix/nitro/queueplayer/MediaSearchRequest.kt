/*
 * Carries one media search as an immutable value: a required query string plus optional filters
 * for type, artist, album, song, playlist, genre and release years, and optional playback
 * settings. Equality and hashing cover all fifteen fields. A private static factory, kept from
 * shrinking, builds instances from positional arguments given in constructor order.
 */
package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Arrays
import java.util.Objects

/**
 * A media search request with optional playback preferences.
 * All properties are optional except 'query'.
 */
@DoNotStrip
@Keep
data class MediaSearchRequest(
  val query: String,
  val type: MediaSearchType?,
  val artist: String?,
  val album: String?,
  val song: String?,
  val playlist: String?,
  val genre: String?,
  val origin: MediaSearchOrigin?,
  val reference: MediaSearchReference?,
  val playShuffled: Boolean?,
  val playbackRepeatMode: MediaSearchRepeatMode?,
  val resumePlayback: Boolean?,
  val playbackSpeed: Double?,
  val releaseDate: MediaSearchReleaseDateRange?,
  val playbackQueueLocation: MediaSearchQueueLocation?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MediaSearchRequest) return false
    // Each field goes through Objects.deepEquals, where two nulls are equal and otherwise the
    // field's own equals decides. Enums compare by identity, releaseDate by its value equality,
    // and playbackSpeed by boxed Double rules, so NaN matches NaN but 0.0 and -0.0 differ.
    return Objects.deepEquals(query, other.query) && Objects.deepEquals(type, other.type)
      && Objects.deepEquals(artist, other.artist) && Objects.deepEquals(album, other.album)
      && Objects.deepEquals(song, other.song) && Objects.deepEquals(playlist, other.playlist)
      && Objects.deepEquals(genre, other.genre) && Objects.deepEquals(origin, other.origin)
      && Objects.deepEquals(reference, other.reference)
      && Objects.deepEquals(playShuffled, other.playShuffled)
      && Objects.deepEquals(playbackRepeatMode, other.playbackRepeatMode)
      && Objects.deepEquals(resumePlayback, other.resumePlayback)
      && Objects.deepEquals(playbackSpeed, other.playbackSpeed)
      && Objects.deepEquals(releaseDate, other.releaseDate)
      && Objects.deepEquals(playbackQueueLocation, other.playbackQueueLocation)
  }

  override fun hashCode(): Int {
    // Hashes the same fields that equals compares, so equal requests always hash alike; a null
    // field contributes zero.
    return Arrays.deepHashCode(arrayOf<Any?>(query, type, artist, album, song, playlist, genre, origin, reference, playShuffled, playbackRepeatMode, resumePlayback, playbackSpeed, releaseDate, playbackQueueLocation))
  }

  companion object {
    @DoNotStrip
    @Keep
    @JvmStatic
    private fun fromCpp(query: String,
                        type: MediaSearchType?,
                        artist: String?,
                        album: String?,
                        song: String?,
                        playlist: String?,
                        genre: String?,
                        origin: MediaSearchOrigin?,
                        reference: MediaSearchReference?,
                        playShuffled: Boolean?,
                        playbackRepeatMode: MediaSearchRepeatMode?,
                        resumePlayback: Boolean?,
                        playbackSpeed: Double?,
                        releaseDate: MediaSearchReleaseDateRange?,
                        playbackQueueLocation: MediaSearchQueueLocation?): MediaSearchRequest {
      return MediaSearchRequest(query, type, artist, album, song, playlist, genre, origin, reference, playShuffled, playbackRepeatMode, resumePlayback, playbackSpeed, releaseDate, playbackQueueLocation)
    }
  }
}
