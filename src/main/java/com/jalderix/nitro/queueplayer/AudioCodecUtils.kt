/*
 * Converts an optional double into the nullable variant type, and maps audio MIME type strings
 * onto codec values.
 */
package com.jalderix.nitro.queueplayer

import com.jalderix.nitro.core.NullType

internal object AudioCodecUtils {
    /**
     * A null input becomes the NULL branch of the variant, so callers always receive a variant
     * rather than a missing value.
     */
    fun toNullableDoubleVariant(value: Double?): Variant_NullType_Double =
        if (value == null) {
            Variant_NullType_Double.create(NullType.NULL)
        } else {
            Variant_NullType_Double.create(value)
        }

    fun codecForMimeType(mimeType: String?): AudioCodec {
        if (mimeType == null) return AudioCodec.UNKNOWN

        // Matching runs on the lowercased string, so "Audio/FLAC" maps to FLAC. Unlisted types
        // give UNKNOWN, just as null does.
        return when (mimeType.lowercase()) {
            "audio/flac", "audio/x-flac" -> AudioCodec.FLAC
            "audio/mpeg", "audio/mpeg-l1", "audio/mpeg-l2" -> AudioCodec.MP3
            "audio/aac", "audio/mp4a-latm" -> AudioCodec.AAC
            "audio/opus" -> AudioCodec.OPUS
            "audio/alac" -> AudioCodec.ALAC
            "audio/wav", "audio/wave", "audio/x-wav", "audio/raw" -> AudioCodec.PCM
            else -> AudioCodec.UNKNOWN
        }
    }
}
