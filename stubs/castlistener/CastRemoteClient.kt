// Stand-in for the Cast SDK's CastSession as this app reaches it: the members this app calls.
package castlistener

import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.framework.media.RemoteMediaClient

/**
 * A cast session with one receiver device: its id, the device and the receiver's media client.
 */
class CastRemoteClient(
    val castDevice: CastDevice?,
    val sessionId: String,
    val remoteMediaClient: RemoteMediaClient?,
) {
    /** The device under its other name. */
    val device: CastDevice?
        get() = castDevice

    /** The receiver's stream volume, 0..1. */
    var volume: Double
        @JvmName("readVolume") get() = remoteMediaClient?.mediaStatus?.streamVolume ?: 0.0
        @JvmName("assignVolume") set(value) {
            remoteMediaClient?.setStreamVolume(value)
        }

    fun setVolume(value: Double) {
        volume = value
    }

    /** The session's analytics tracker, when one is attached. */
    var sessionTracker: SessionTracker? = null

    /** Holds the cast context the analytics go to ([l]). */
    class SessionTracker(val l: Any?)
}
