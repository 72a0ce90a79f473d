package com.jalderix.nitro.queueplayer.cast.airplay

import android.util.Log

import java.util.concurrent.ConcurrentHashMap

/**
 * Bindings for libairplay2; every call except open and the file log takes the Long handle returned
 * by nativeAp2Open.
 */
object AirPlay2JNI {

    // Session states as reported by nativeAp2GetState().
    const val STATE_INIT = 0
    const val STATE_INFO = 1
    const val STATE_AUTH_SETUP = 2
    const val STATE_PAIR = 3
    const val STATE_ENCRYPTED = 4
    const val STATE_SETUP_SESSION = 5
    const val STATE_SETUP_STREAM = 6
    const val STATE_RECORD = 7
    const val STATE_STREAMING = 8
    const val STATE_TEARDOWN = 9

    // Authentication modes as reported by nativeAp2GetAuthMode().
    const val AUTH_TRANSIENT = 0
    const val AUTH_PIN = 1
    const val AUTH_PASSWORD = 2

    // Reason codes passed with the session-died callback.
    const val DIED_FEEDBACK_TIMEOUT = 1

    @JvmStatic
    val isAvailable: Boolean

    init {
        // Catching Throwable also catches UnsatisfiedLinkError, so a missing library leaves
        // isAvailable false instead of failing object initialisation. Check isAvailable before any
        // external call, which would otherwise throw UnsatisfiedLinkError.
        isAvailable = try {
            System.loadLibrary("airplay2")
            true
        } catch (e: Throwable) {
            Log.w("AirPlay2JNI", "libairplay2.so unavailable on this ABI: $e")
            false
        }
    }

    /**
     * Keyed by native handle. ConcurrentHashMap lets the native death callback and
     * register/unregister run on different threads without a lock.
     */
    private val sessionRegistry = ConcurrentHashMap<Long, (Int) -> Unit>()

    /** Called from native code when a session dies; forwards to the registered callback. */
    @JvmStatic
    fun onNativeSessionDied(handle: Long, reason: Int) {
        // A handle with no registered callback, or one already unregistered, is ignored silently.
        sessionRegistry[handle]?.invoke(reason)
    }

    @JvmStatic
    internal fun registerSession(handle: Long, onDied: (Int) -> Unit) {
        // A second registration for the same handle replaces the earlier callback.
        sessionRegistry[handle] = onDied
    }

    @JvmStatic
    internal fun unregisterSession(handle: Long) {
        // After removal, deaths reported for this handle are dropped.
        sessionRegistry.remove(handle)
    }

    @JvmStatic
    external fun nativeAp2FeedPcm(handle: Long, data: ByteArray?, offset: Int, length: Int): Int
    @JvmStatic
    external fun nativeAp2Pause(handle: Long)
    @JvmStatic
    external fun nativeAp2Resume(handle: Long)
    @JvmStatic
    external fun nativeAp2SetVolume(handle: Long, volume: Float)
    @JvmStatic
    external fun nativeAp2SetMetadata(handle: Long, title: String, artist: String, album: String)
    @JvmStatic
    external fun nativeAp2SetArtwork(handle: Long, data: ByteArray?, length: Int)
    @JvmStatic
    external fun nativeAp2SetProgressMs(handle: Long, progressMs: Long, durationMs: Long)
    @JvmStatic
    external fun nativeAp2GetState(handle: Long): Int
    @JvmStatic
    external fun nativeAp2GetAuthMode(handle: Long): Int
    @JvmStatic
    external fun nativeAp2GetDeviceId(handle: Long): String?
    @JvmStatic
    external fun nativeAp2RingAvailable(handle: Long): Int
    @JvmStatic
    external fun nativeAp2GetBytesSent(handle: Long): Long
    @JvmStatic
    external fun nativeAp2InitFileLog(path: String)
    @JvmStatic
    external fun nativeAp2CloseFileLog()

    /**
     * Create a new AirPlay 2 session (does NOT connect).
     * [sampleRate]/[sampleSize]/[channels] describe the PCM format that will be fed.
     */
    @JvmStatic
    external fun nativeAp2Open(host: String, port: Int, sampleRate: Int, sampleSize: Int, channels: Int, volume: Float): Long

    /** Set the password for this session. */
    @JvmStatic
    external fun nativeAp2SetPassword(handle: Long, password: String)

    /** Set the device name reported by the picker. */
    @JvmStatic
    external fun nativeAp2SetDeviceName(handle: Long, deviceName: String)

    /** Set the receiver's auth key. */
    @JvmStatic
    external fun nativeAp2SetAuthKey(handle: Long, authKeyBase64: String)

    /** Run AirPlay 2 pair-setup with the given credential. */
    @JvmStatic
    external fun nativeAp2PairSetup(handle: Long, credential: String): String?

    /** Start the AirPlay 2 PIN pair flow, which makes the receiver display its
     *  on-screen PIN. Returns true on success. */
    @JvmStatic
    external fun nativeAp2PairPinStart(handle: Long): Boolean

    /** Connect the session to the receiver. */
    @JvmStatic
    external fun nativeAp2Connect(handle: Long): Boolean

    /** Disconnect the session from the receiver. */
    @JvmStatic
    external fun nativeAp2Disconnect(handle: Long)

    /** Destroy the session. */
    @JvmStatic
    external fun nativeAp2Destroy(handle: Long)
}
