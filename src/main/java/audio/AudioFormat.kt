package audio

import androidx.media3.common.C

/**
 * A PCM format as a TeeAudioProcessor sink learns it on flush. The sizes are 0 for encodings that
 * are not linear PCM, so readers can skip such audio.
 */
data class AudioFormat(val sampleRate: Int, val channelCount: Int, val encoding: Int) {
    val bytesPerSample: Int
        get() = when (encoding) {
            C.ENCODING_PCM_8BIT -> 1
            C.ENCODING_PCM_16BIT, C.ENCODING_PCM_16BIT_BIG_ENDIAN -> 2
            C.ENCODING_PCM_24BIT, C.ENCODING_PCM_24BIT_BIG_ENDIAN -> 3
            C.ENCODING_PCM_32BIT, C.ENCODING_PCM_32BIT_BIG_ENDIAN, C.ENCODING_PCM_FLOAT -> 4
            else -> 0
        }

    val bytesPerFrame: Int
        get() = bytesPerSample * channelCount
}
