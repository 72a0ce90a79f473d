/*
 * Binds Kotlin to the native raop library. The object's initializer loads the library once and
 * records the outcome in isAvailable, and the external functions drive streaming sessions.
 * nativeOpen returns a Long handle, and every other external function takes that handle as its
 * first argument. The codec and crypto arguments take the CODEC_ and CRYPTO_ constants, while the
 * STATE_ constants name a session's streaming states.
 */
package com.jalderix.nitro.queueplayer.cast.airplay

import android.util.Log

object AirplayJNI {

    // Encryption modes passed to nativeOpen().
    const val CRYPTO_CLEAR = 0
    const val CRYPTO_RSA = 1

    // Codecs passed to nativeOpen().
    const val CODEC_PCM = 0
    const val CODEC_ALAC_RAW = 1
    const val CODEC_ALAC = 2
    const val CODEC_AAC = 3
    const val CODEC_AAC_ELC = 4

    // Streaming states of a session.
    const val STATE_DOWN = 0
    const val STATE_FLUSHING = 1
    const val STATE_FLUSHED = 2
    const val STATE_STREAMING = 3

    /**
     * False when loading failed. Calling any external function in that case throws
     * UnsatisfiedLinkError, so callers should check this first.
     */
    @JvmStatic
    val isAvailable: Boolean

    init {
        // Catches Throwable rather than Exception, because a missing or incompatible library
        // surfaces as UnsatisfiedLinkError, which is an Error.
        isAvailable = try {
            System.loadLibrary("raop")
            true
        } catch (e: Throwable) {
            Log.w("AirplayJNI", "libraop.so unavailable on this ABI: $e")
            false
        }
    }

    /**
     * Returns the Long handle that the other calls take; the same host and port are given again to
     * nativeConnect.
     */
    @JvmStatic
    external fun nativeOpen(
        host: String,
        port: Int,
        codec: Int,
        frameLen: Int,
        latencyFrames: Int,
        crypto: Int,
        auth: Boolean,
        sampleRate: Int,
        sampleSize: Int,
        channels: Int,
        currentRelVolume: Float,
    ): Long
    @JvmStatic
    external fun nativeConnect(handle: Long, host: String, port: Int): Boolean
    @JvmStatic
    external fun nativeFeedPcm(handle: Long, data: ByteArray?, offset: Int, length: Int): Int
    @JvmStatic
    external fun nativePause(handle: Long)
    @JvmStatic
    external fun nativeDisconnect(handle: Long): Boolean

    /**
     * Clear buffered PCM without dropping the connection.
     * Returns true on success.
     */
    @JvmStatic
    external fun nativeFlush(handle: Long): Boolean
    @JvmStatic
    external fun nativeStop(handle: Long)

    /**
     * Last RTSP status code the session saw.
     */
    @JvmStatic
    external fun nativeGetLastRtspStatus(handle: Long): Int
    @JvmStatic
    external fun nativeDestroy(handle: Long)
    @JvmStatic
    external fun nativeBytesSent(handle: Long): Long
    @JvmStatic
    external fun nativeRingAvailable(handle: Long): Int
    @JvmStatic
    external fun nativeIsConnected(handle: Long): Boolean
    @JvmStatic
    external fun nativeSetPassword(handle: Long, password: String)
    @JvmStatic
    external fun nativeSetDeviceName(handle: Long, deviceName: String)
    @JvmStatic
    external fun nativeSetVolume(handle: Long, relVolume: Float): Boolean
    /**
     * Title, artist and album may each be null independently.
     */
    @JvmStatic
    external fun nativeSetDaap(handle: Long, title: String?, artist: String?, album: String?): Boolean
    /**
     * length tells native code how many bytes of imageData to use; contentType may be null.
     */
    @JvmStatic
    external fun nativeSetArtwork(handle: Long, imageData: ByteArray?, length: Int, contentType: String?): Boolean

    /** Push playback progress in milliseconds. */
    @JvmStatic
    external fun nativeSetProgressMs(handle: Long, elapsedMs: Int, durationMs: Int): Boolean
    @JvmStatic
    external fun nativeKeepalive(handle: Long): Boolean
}
