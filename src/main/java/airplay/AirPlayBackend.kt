/*
 * Connects to AirPlay receivers found by AirPlayDiscovery and hands back a session the player can
 * stream into. connect() takes host and port from the receiver's attributes, then uses the native
 * AirPlay 2 path or the RAOP path based on the announced version. It either returns a live session
 * or throws PairingRequiredException. When a receiver wants a PIN, the open handle and the
 * receiver are held in pendingPairing and pairingReceiver, and submitPairingPin then
 * completePairing take them under this object's lock. The key and PIN from a finished pairing are
 * saved under "key_<deviceId>" and "pw_<deviceId>", and later connects read them back.
 */
package airplay

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import app.player.CastReceiverInfo
import com.jalderix.nitro.queueplayer.cast.airplay.AirPlay2JNI
import com.jalderix.nitro.queueplayer.cast.airplay.AirplayJNI
import app.player.PlayerComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import java.io.File

class AirPlayBackend(private val context: Context) {
    /**
     * Public so callers can use the receiver list; connect() resolves receiver ids only through
     * this instance.
     */
    val discovery = AirPlayDiscovery(context)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var queuePlayer: ((List<CastReceiverInfo>) -> Unit)? = null
    private var pairingInProgress = false
    /**
     * Holds the native handle that started PIN pairing, kept open until pair-setup. Host, port and
     * device id are kept so the session can be reopened afterwards.
     */
    private data class PendingPair(
        val handle: Long,
        val receiverId: String,
        val host: String,
        val port: Int,
        val deviceId: String?,
        val authMode: String
    )
    /**
     * Written and taken only inside synchronized(this), so a single pairing attempt owns the
     * handle.
     */
    @Volatile
    private var pendingPairing: PendingPair? = null
    private var pendingJob: Job? = null
    private var pairingReceiver: CastReceiverInfo? = null

    /**
     * Volatile because setDeviceName may run on a different thread from connect, which reads it
     * when opening each handle.
     */
    @Volatile
    private var deviceName: String = Build.MODEL

    private fun getPreferences(): SharedPreferences {
        return authKeys.preferences
    }

    private val authKeys = AuthKeyStore(context)

    /**
     * Without the native library, no log file is set up, and connectAirPlay2 throws before it
     * opens a handle.
     */
    init {
        if (AirPlay2JNI.isAvailable) {
            val logFile = File(context.filesDir, "airplay2.log").absolutePath
            AirPlay2JNI.nativeAp2InitFileLog(logFile)
            Log.i(TAG, "File logging initialized: $logFile")
        } else {
            Log.w(TAG, "AirPlay 2 native lib unavailable; backend will reject connect() for AP2 receivers")
        }
    }

    fun completePairing(receiver: CastReceiverInfo, authCode: String): PairedSession {
        // Takes and clears the pending pairing in one locked step, so two concurrent calls cannot
        // both use the same handle; the second one gets null and throws.
        val pending = synchronized(this) { pendingPairing.also { pendingPairing = null } }
            ?: throw RuntimeException("No pending AP2 pairing session for ${receiver.name}")

        // The pending pairing has already been taken at this point, so its handle is destroyed
        // here instead of being left open.
        if (pending.receiverId != receiver.id) {
            AirPlay2JNI.nativeAp2Destroy(pending.handle)
            throw RuntimeException("Pending pairing is for ${pending.receiverId}, not ${receiver.id}")
        }

        val protoName = "AP2"

        Log.i(TAG, "$protoName pair-setup for ${receiver.name} (authMode=${pending.authMode})")
        // Sends the PIN to the receiver's pair-setup; a null result means the pairing was
        // rejected.
        val authKey = AirPlay2JNI.nativeAp2PairSetup(pending.handle, authCode)

        if (authKey == null) {
            AirPlay2JNI.nativeAp2Destroy(pending.handle)
            throw RuntimeException("$protoName pair-setup failed for ${receiver.name}")
        }

        val deviceId = pending.deviceId
        // The key is saved only when a device id is known and the key is non-empty. Example:
        // deviceId "AB" stores "key_AB" and "pw_AB".
        if (deviceId != null && authKey.isNotEmpty()) {
            Log.i(TAG, "Storing auth key for deviceId=$deviceId (192 hex)")
            getPreferences().edit()
                .putString("key_$deviceId", authKey)
                .putString("pw_$deviceId", authCode)  // PIN used for this device
                .apply()
        }
        // The pairing handle is not reused; the connection is made on a new handle that carries
        // the saved key.
        AirPlay2JNI.nativeAp2Destroy(pending.handle)
        Log.i(TAG, "Pair-setup complete, destroyed pairing handle")

        // Reconnect with the fresh key
        val handle = AirPlay2JNI.nativeAp2Open(
            pending.host, pending.port, 44100, 16, 2, 0.3f
        )
        // A zero handle means the native open failed, and no session exists to clean up.
        if (handle == 0L) throw RuntimeException("AP2 session create failed for reconnect")

        AirPlay2JNI.nativeAp2SetAuthKey(handle, authKey)
        AirPlay2JNI.nativeAp2SetDeviceName(handle, deviceName)

        // Pass the stored PIN along, if there is one
        val savedPin = getPreferences().getString("pw_$deviceId", null)
        // The PIN written just above is read back from the preferences, so it reaches the new
        // handle as well.
        if (!savedPin.isNullOrEmpty()) {
            AirPlay2JNI.nativeAp2SetPassword(handle, savedPin)
        }

        Log.i(TAG, "Reconnecting $protoName to ${receiver.name} with stored auth key")
        // On failure the new handle is destroyed and nothing is stored in pendingPairing, so the
        // caller has to connect again.
        if (!AirPlay2JNI.nativeAp2Connect(handle)) {
            AirPlay2JNI.nativeAp2Destroy(handle)
            throw RuntimeException("$protoName pair-verify/connect failed for ${receiver.name}")
        }

        Log.i(TAG, "Connected $protoName to ${receiver.name} via pair-verify")
        return PairedSession(
            AirPlaySession(context, handle, pending.host, pending.port),
            pending.receiverId
        )
    }

    /** The name this device shows to receivers; a blank name keeps the current one. */
    fun setDeviceName(name: String) {
        if (name.isNotBlank()) deviceName = name
    }

    /** Starts AirPlay discovery; [onReceivers] gets the whole receiver list on every change. */
    fun startDiscovery(onReceivers: (List<CastReceiverInfo>) -> Unit) {
        // Only the callback passed here goes to discovery; the stored field is cleared again by
        // stopDiscovery.
        queuePlayer = onReceivers
        discovery.start(onReceivers)
    }

    fun stopDiscovery() {
        discovery.stop()
        queuePlayer = null
    }

    /**
     * Connects to a discovered receiver: AirPlay 2 when it announces version 2, RAOP (AirPlay 1)
     * otherwise. [credentials] may hold a "password". Blocks while connecting, so call it off the
     * main thread. An AirPlay 2 receiver that wants a PIN shows it, and this throws
     * [PairingRequiredException]; [submitPairingPin] then finishes the pairing.
     */
    fun connect(receiverId: String, credentials: Map<String, String>): PlayerComponent {
        val receiver = discovery.findReceiver(receiverId)
            ?: throw IllegalArgumentException("Unknown AirPlay receiver $receiverId")
        // Host and port come from attributes set during discovery; a port that is not a number
        // gets the same exception as a missing one.
        val host = receiver.attributes["host"]
            ?: throw IllegalStateException("No address known for ${receiver.name}")
        val port = receiver.attributes["port"]?.toIntOrNull()
            ?: throw IllegalStateException("No port known for ${receiver.name}")
        // An empty password counts as no password.
        val password = credentials["password"]?.takeIf { it.isNotEmpty() }
        // Any version other than exactly "2", including none, uses RAOP.
        return if (receiver.version == "2") {
            connectAirPlay2(receiver, host, port, password)
        } else {
            connectRaop(receiver, host, port, password)
        }
    }

    private fun connectAirPlay2(receiver: CastReceiverInfo, host: String, port: Int, password: String?): PlayerComponent {
        if (!AirPlay2JNI.isAvailable) throw IllegalStateException("AirPlay 2 is not available on this device")
        // Opens the stream at 44100 Hz, 16-bit, 2 channels, the same parameters completePairing
        // uses when it reopens.
        val handle = AirPlay2JNI.nativeAp2Open(host, port, 44100, 16, 2, 0.3f)
        if (handle == 0L) throw RuntimeException("AP2 session create failed for ${receiver.name}")
        AirPlay2JNI.nativeAp2SetDeviceName(handle, deviceName)

        // The announced device id comes first; the native value is the fallback. If both are null,
        // no saved key or PIN is looked up.
        val deviceId = receiver.attributes["deviceid"] ?: AirPlay2JNI.nativeAp2GetDeviceId(handle)
        // A key from an earlier pairing lets connect use pair-verify.
        val storedKey = deviceId?.let { getPreferences().getString("key_$it", null) }
        if (!storedKey.isNullOrEmpty()) AirPlay2JNI.nativeAp2SetAuthKey(handle, storedKey)
        // A password passed to connect() takes precedence over a PIN saved from an earlier
        // pairing.
        val pin = password ?: deviceId?.let { getPreferences().getString("pw_$it", null) }
        if (!pin.isNullOrEmpty()) AirPlay2JNI.nativeAp2SetPassword(handle, pin)

        Log.i(TAG, "Connecting AP2 to ${receiver.name} at $host:$port")
        // On success the handle passes to the session, which destroys it when it closes.
        if (AirPlay2JNI.nativeAp2Connect(handle)) {
            return AirPlaySession(context, handle, host, port)
        }

        // The auth mode is read after the failed connect, from the same handle.
        val authMode = AirPlay2JNI.nativeAp2GetAuthMode(handle)
        if (authMode == AirPlay2JNI.AUTH_PIN && AirPlay2JNI.nativeAp2PairPinStart(handle)) {
            // The receiver now shows a PIN; the handle is kept for pair-setup in completePairing.
            val previous = synchronized(this) {
                // Replaces any pairing still waiting and returns the one it replaced. Its handle
                // is destroyed outside the lock.
                pendingPairing.also {
                    pendingPairing = PendingPair(handle, receiver.id, host, port, deviceId, "pin")
                    pairingReceiver = receiver
                }
            }
            previous?.let { AirPlay2JNI.nativeAp2Destroy(it.handle) }
            throw PairingRequiredException("${receiver.name} requires the PIN shown on its screen")
        }
        // Reached when the receiver does not use PIN auth or the PIN start failed; the handle is
        // not needed after this point.
        AirPlay2JNI.nativeAp2Destroy(handle)
        // Asks for a password only when the caller gave none; a password that was given and
        // rejected falls through to the generic failure.
        if (authMode == AirPlay2JNI.AUTH_PASSWORD && password == null) {
            throw PairingRequiredException("${receiver.name} requires a password")
        }
        throw RuntimeException("AP2 connect failed for ${receiver.name}")
    }

    private fun connectRaop(receiver: CastReceiverInfo, host: String, port: Int, password: String?): PlayerComponent {
        if (!AirplayJNI.isAvailable) throw IllegalStateException("AirPlay is not available on this device")
        // RAOP is opened with ALAC and RSA, and the same 44100 Hz, 16-bit, stereo output as the
        // AirPlay 2 path.
        val handle = AirplayJNI.nativeOpen(
            host, port, AirplayJNI.CODEC_ALAC, 352, 88200, AirplayJNI.CRYPTO_RSA, false,
            44100, 16, 2, 0.3f,
        )
        if (handle == 0L) throw RuntimeException("RAOP session create failed for ${receiver.name}")
        AirplayJNI.nativeSetDeviceName(handle, deviceName)
        if (password != null) AirplayJNI.nativeSetPassword(handle, password)

        Log.i(TAG, "Connecting RAOP to ${receiver.name} at $host:$port")
        if (!AirplayJNI.nativeConnect(handle, host, port)) {
            // The RTSP status is read from the handle before the handle is destroyed.
            val status = AirplayJNI.nativeGetLastRtspStatus(handle)
            AirplayJNI.nativeDestroy(handle)
            // RTSP 401: the receiver wants a password.
            if (status == 401) throw PairingRequiredException("${receiver.name} requires a password")
            // Any status other than 401, such as 403 or 0, appears only in the message of a
            // generic failure.
            throw RuntimeException("RAOP connect failed for ${receiver.name} (RTSP $status)")
        }
        return AirplaySession(context, handle, host, port)
    }

    /** Finishes the PIN pairing that [connect] started and returns the connected session. */
    fun submitPairingPin(pin: String): PairedSession {
        // Clears the receiver under the lock so each PIN is submitted once. completePairing then
        // checks that the pending handle belongs to this same receiver.
        val receiver = synchronized(this) { pairingReceiver.also { pairingReceiver = null } }
            ?: throw IllegalStateException("No AirPlay pairing is waiting for a PIN")
        return completePairing(receiver, pin)
    }

    /** The receiver needs a PIN or password before it accepts a connection. */
    class PairingRequiredException(message: String) : RuntimeException(message)

    companion object {
        private const val TAG = "AirPlayBackend"
    }
}
