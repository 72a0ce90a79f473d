/*
 * Reads ReplayGain track and album gain and peak values from three kinds of Media3 metadata entry:
 * ID3 TXXX frames, Vorbis comments and MP4 mdta entries. Keys are normalized, gains are parsed as
 * dB and peaks as plain numbers, and the results are collected into a ReplayGainData.
 */
package com.jalderix.nitro.queueplayer

import androidx.media3.common.Metadata
import androidx.media3.container.MdtaMetadataEntry
import androidx.media3.extractor.metadata.id3.TextInformationFrame
import androidx.media3.extractor.metadata.vorbis.VorbisComment

object ReplayGainParser {

  /**
   * Returns null for null metadata, for Opus or Ogg MIME types in any letter case, and when no
   * known tag parses. When a key appears more than once, the last value that parses wins.
   */
  fun parseReplayGain(metadata: Metadata?, mimeType: String?): ReplayGainData? {
    metadata ?: return null

    val normalizedMime = mimeType?.lowercase()
    if (normalizedMime == "audio/opus" || normalizedMime == "audio/ogg") {
      return null
    }

    var trackGainDb: Float? = null
    var trackPeakFactor: Float? = null
    var albumGainDb: Float? = null
    var albumPeakFactor: Float? = null

    for (i in 0 until metadata.length()) {
      val entry = metadata.get(i)

      val tag: Pair<String, String>? = when (entry) {
        is TextInformationFrame -> {
          if (entry.id != "TXXX") null
          else {
            // A TXXX frame without a description or a first value is skipped through continue.
            val description = entry.description ?: continue
            val value = entry.values.firstOrNull() ?: continue
            Pair(description, value)
          }
        }
        is VorbisComment -> Pair(entry.key, entry.value)
        is MdtaMetadataEntry -> {
          val key = entry.key
          val value = String(entry.value, Charsets.UTF_8)
          Pair(key, value)
        }
        else -> null
      }

      if (tag != null) {
        val (rawKey, rawValue) = tag
        // Uppercases the key and keeps the text after the first colon, so
        // "x:replaygain_track_gain" and "REPLAYGAIN_TRACK_GAIN" both match; a key with no colon is
        // kept whole.
        val normalizedKey = rawKey.uppercase().substringAfter(':')
        val matchedKey = when (normalizedKey) {
          "REPLAYGAIN_TRACK_GAIN" -> "REPLAYGAIN_TRACK_GAIN"
          "REPLAYGAIN_TRACK_PEAK" -> "REPLAYGAIN_TRACK_PEAK"
          "REPLAYGAIN_ALBUM_GAIN" -> "REPLAYGAIN_ALBUM_GAIN"
          "REPLAYGAIN_ALBUM_PEAK" -> "REPLAYGAIN_ALBUM_PEAK"
          else -> null
        }

        if (matchedKey != null) {
          when (matchedKey) {
            "REPLAYGAIN_TRACK_GAIN" -> {
              // A value that fails to parse leaves any earlier value for that key in place.
              parseGain(rawValue)?.let { trackGainDb = it }
            }
            "REPLAYGAIN_TRACK_PEAK" -> {
              parsePeak(rawValue)?.let { trackPeakFactor = it }
            }
            "REPLAYGAIN_ALBUM_GAIN" -> {
              parseGain(rawValue)?.let { albumGainDb = it }
            }
            "REPLAYGAIN_ALBUM_PEAK" -> {
              parsePeak(rawValue)?.let { albumPeakFactor = it }
            }
          }
        }
      }
    }

    if (trackGainDb == null && trackPeakFactor == null && albumGainDb == null && albumPeakFactor == null) {
      return null
    }

    return ReplayGainData(
      trackGainDb = trackGainDb,
      trackPeak = trackPeakFactor,
      albumGainDb = albumGainDb,
      albumPeak = albumPeakFactor,
    )
  }

  /**
   * Accepts an optional dB suffix in any case, the minus sign U+2212 and inner spaces: "-6.5 dB"
   * gives -6.5 and "+3.2dB" gives 3.2. "1,5 dB" gives null, and so does "1e40", which overflows
   * Float.
   */
  fun parseGain(rawInput: String): Float? {
    var input = rawInput.trim()
    if (input.isEmpty()) return null

    input = input.replace('\u2212', '-')

    val lower = input.lowercase()
    if (lower.endsWith("db")) {
      input = input.dropLast(2).trim()
    }

    if (input.isEmpty()) return null

    val numeric = input.filterNot { it.isWhitespace() }
    if (',' in numeric) return null

    val value = numeric.toDoubleOrNull()
    if (value == null || !value.isFinite()) return null
    if (!value.toFloat().isFinite()) return null

    return value.toFloat()
  }

  /**
   * Takes a plain number with no unit and accepts only finite values from 0.001 to 2.0 inclusive:
   * "0.98" gives 0.98, while "0.0005" and "2.5" give null.
   */
  private fun parsePeak(rawInput: String): Float? {
    val input = rawInput.trim()
    if (input.isEmpty()) return null

    val value = input.toDoubleOrNull() ?: return null
    if (!value.isFinite()) return null
    if (value < 0.001) return null
    if (value > 2.0) return null

    return value.toFloat()
  }
}
