/*
 * Holds the audio format details of the current item as an immutable value, with most optional
 * text and numeric fields wrapped in variant types. Equality and hashing go through every field by
 * content: deepEquals and deepHashCode treat nulls themselves and otherwise fall back to each
 * field's own equals and hashCode. Native code builds instances only through the private static
 * factory in the companion, which hands its arguments to the constructor in the same positional
 * order.
 */
package com.jalderix.nitro.queueplayer

import java.util.Arrays
import java.util.Objects

/**
 * Audio format details of the currently playing item.
 */
data class NowPlayingFormat(
  val codec: AudioCodec,
  val container: AudioContainer,
  val mimeType: Variant_NullType_String?,
  val sampleRate: Variant_NullType_Double?,
  val channelCount: Variant_NullType_Double?,
  val bitrate: Variant_NullType_Double?,
  val durationSec: Variant_NullType_Double?,
  val replayGainTrackDb: Variant_NullType_Double?,
  val replayGainTrackPeak: Variant_NullType_Double?,
  val replayGainAlbumDb: Variant_NullType_Double?,
  val replayGainAlbumPeak: Variant_NullType_Double?,
  val replayGainActive: Boolean,
  val ios: NowPlayingFormatIosExtras?,
  val android: NowPlayingFormatAndroidExtras?
) {
  /**
   * Compares all fourteen fields and stops at the first mismatch; two nulls count as equal and one
   * null against a value counts as unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NowPlayingFormat) return false
    return Objects.deepEquals(codec, other.codec) &&
      Objects.deepEquals(container, other.container) &&
      Objects.deepEquals(mimeType, other.mimeType) &&
      Objects.deepEquals(sampleRate, other.sampleRate) &&
      Objects.deepEquals(channelCount, other.channelCount) &&
      Objects.deepEquals(bitrate, other.bitrate) &&
      Objects.deepEquals(durationSec, other.durationSec) &&
      Objects.deepEquals(replayGainTrackDb, other.replayGainTrackDb) &&
      Objects.deepEquals(replayGainTrackPeak, other.replayGainTrackPeak) &&
      Objects.deepEquals(replayGainAlbumDb, other.replayGainAlbumDb) &&
      Objects.deepEquals(replayGainAlbumPeak, other.replayGainAlbumPeak) &&
      Objects.deepEquals(replayGainActive, other.replayGainActive) &&
      Objects.deepEquals(ios, other.ios) &&
      Objects.deepEquals(android, other.android)
  }

  /**
   * Must cover exactly the fields that equals compares, so equal instances always hash alike; a
   * new field has to be added to both. Null fields add zero, and replayGainActive is boxed into
   * the array.
   */
  override fun hashCode(): Int {
    return Arrays.deepHashCode(
      arrayOf(
        codec,
        container,
        mimeType,
        sampleRate,
        channelCount,
        bitrate,
        durationSec,
        replayGainTrackDb,
        replayGainTrackPeak,
        replayGainAlbumDb,
        replayGainAlbumPeak,
        replayGainActive,
        ios,
        android
      )
    )
  }

  companion object {
    // Called from native code to build an instance.
    @JvmStatic
    private fun fromCpp(
      codec: AudioCodec,
      container: AudioContainer,
      mimeType: Variant_NullType_String?,
      sampleRate: Variant_NullType_Double?,
      channelCount: Variant_NullType_Double?,
      bitrate: Variant_NullType_Double?,
      durationSec: Variant_NullType_Double?,
      replayGainTrackDb: Variant_NullType_Double?,
      replayGainTrackPeak: Variant_NullType_Double?,
      replayGainAlbumDb: Variant_NullType_Double?,
      replayGainAlbumPeak: Variant_NullType_Double?,
      replayGainActive: Boolean,
      ios: NowPlayingFormatIosExtras?,
      android: NowPlayingFormatAndroidExtras?
    ): NowPlayingFormat = NowPlayingFormat(
      codec,
      container,
      mimeType,
      sampleRate,
      channelCount,
      bitrate,
      durationSec,
      replayGainTrackDb,
      replayGainTrackPeak,
      replayGainAlbumDb,
      replayGainAlbumPeak,
      replayGainActive,
      ios,
      android
    )
  }
}
