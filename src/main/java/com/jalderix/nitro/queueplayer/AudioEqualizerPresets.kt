/*
 * Holds ten-band equalizer gain tables keyed by preset name, together with the band centre
 * frequencies they line up with by index. Callers look a preset up by name and receive a copy of
 * its gains, so the shared tables stay unchanged.
 */
package com.jalderix.nitro.queueplayer

internal object AudioEqualizerPresets {
    /**
     * Each preset array has one gain per entry here, paired by index. For example, "Bass Boost"
     * puts +6 dB at 31 Hz and 0 dB from 500 Hz up, so these ten entries and every preset must keep
     * the same length and order.
     */
    val BAND_FREQUENCIES_HZ = listOf(
        31,
        63,
        125,
        250,
        500,
        1_000,
        2_000,
        4_000,
        8_000,
        16_000,
    )

    /**
     * Gains are in dB, one per band. The LinkedHashMap keeps insertion order, so iterating it
     * lists "Flat" first and "Electronic" last. The arrays themselves are mutable, which is why
     * getPresetGains hands out copies rather than these instances.
     */
    val PRESETS: LinkedHashMap<String, FloatArray> = linkedMapOf(
        "Flat" to floatArrayOf(
            0f, 0f, 0f, 0f, 0f,
            0f, 0f, 0f, 0f, 0f,
        ),
        "Reference" to floatArrayOf(
            4f, 4f, 2f, 1f, 0f,
            0f, 2f, 3f, 1f, -2f,
        ),
        "Bass Boost" to floatArrayOf(
            6f, 5f, 3f, 1f, 0f,
            0f, 0f, 0f, 0f, 0f,
        ),
        "Bass Reducer" to floatArrayOf(
            -6f, -5f, -3f, -1f, 0f,
            0f, 0f, 0f, 0f, 0f,
        ),
        "Treble Boost" to floatArrayOf(
            0f, 0f, 0f, 0f, 0f,
            0f, 2f, 4f, 5f, 6f,
        ),
        "Treble Reducer" to floatArrayOf(
            0f, 0f, 0f, 0f, 0f,
            0f, -2f, -4f, -5f, -6f,
        ),
        "V-Shaped" to floatArrayOf(
            5f, 4f, 2f, 0f, -2f,
            -3f, -1f, 2f, 4f, 5f,
        ),
        "Vocal Boost" to floatArrayOf(
            -3f, -2f, 0f, 1f, 2f,
            3f, 4f, 3f, 1f, 0f,
        ),
        "Spoken Word" to floatArrayOf(
            -6f, -4f, -2f, 0f, 2f,
            4f, 4f, 3f, -1f, -3f,
        ),
        "Late Night" to floatArrayOf(
            6f, 5f, 2f, 1f, 1f,
            2f, 3f, 2f, 3f, 5f,
        ),
        "Acoustic" to floatArrayOf(
            3f, 2f, 1f, 0f, 0f,
            1f, 2f, 3f, 2f, 1f,
        ),
        "Rock" to floatArrayOf(
            5f, 3f, -2f, -3f, -1f,
            2f, 4f, 5f, 5f, 5f,
        ),
        "Hip-Hop" to floatArrayOf(
            5f, 5f, 3f, 1f, -1f,
            0f, 1f, 3f, 4f, 5f,
        ),
        "Small Speakers" to floatArrayOf(
            5f, 6f, 3f, 0f, 0f,
            1f, 2f, 4f, 5f, 6f,
        ),
        "Jazz" to floatArrayOf(
            3f, 2f, 0f, 1f, 2f,
            1f, 0f, 1f, 2f, 3f,
        ),
        "Electronic" to floatArrayOf(
            5f, 4f, 2f, 0f, -2f,
            1f, 2f, 3f, 4f, 6f,
        ),
    )

    /** The preset Equalizer.reset returns to: every band at 0 dB. */
    const val DEFAULT_PRESET = "Flat"

    /**
     * Lookup is by exact name, so "flat" or an unknown name returns null. A found preset is
     * returned as a fresh copy that the caller may modify freely.
     */
    fun getPresetGains(name: String): FloatArray? {
        return PRESETS[name]?.copyOf()
    }
}
