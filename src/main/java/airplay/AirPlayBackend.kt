package airplay

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import app.player.CastReceiverInfo
import com.jalderix.nitro.queueplayer.CastCallback
import com.jalderix.nitro.queueplayer.cast.airplay.AirPlay2JNI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import java.io.File

class AirPlayBackend(private val context: Context) {
    private val discovery = AirPlayDiscovery(context)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var queuePlayer: CastCallback? = null
    private var pairingInProgress = false
    private data class PendingPair(
        val handle: Long,
        val receiverId: String,
        val host: String,
        val port: Int,
        val deviceId: String?,
        val authMode: String
    )
    @Volatile
    private var pendingPairing: PendingPair? = null
    private var pendingJob: Job? = null

    @Volatile
    private var deviceName: String = Build.MODEL

    private fun getPreferences(): SharedPreferences {
        return preferences
    }

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("airplay_pairing_keys", Context.MODE_PRIVATE)
    }

    init {
        // File logging is only set up when the native library loaded.
        if (AirPlay2JNI.isAvailable()) {
            val logFile = File(context.filesDir, "airplay2.log").absolutePath
            AirPlay2JNI.nativeAp2InitFileLog(logFile)
            Log.i(TAG, "File logging initialized: $logFile")
        } else {
            Log.w(TAG, "AirPlay 2 native lib unavailable; backend will reject connect() for AP2 receivers")
        }
    }

    fun completePairing(receiver: CastReceiverInfo, authCode: String): PairedSession {
        // Take and clear the pending pairing under the lock, so only one completion can consume
        // it. A second call throws.
        val pending = synchronized(this) { pendingPairing.also { pendingPairing = null } }
            ?: throw RuntimeException("No pending AP2 pairing session for ${receiver.name}")

        // The pending entry was already cleared above, so its handle is destroyed here before
        // throwing.
        if (pending.receiverId != receiver.id) {
            AirPlay2JNI.nativeAp2Destroy(pending.handle)
            throw RuntimeException("Pending pairing is for ${pending.receiverId}, not ${receiver.id}")
        }

        val protoName = "AP2"

        Log.i(TAG, "$protoName pair-setup for ${receiver.name} (authMode=${pending.authMode})")
        val authKey = AirPlay2JNI.nativeAp2PairSetup(pending.handle, authCode)

        // A null key means pair-setup failed. Destroy the handle before throwing so it is not left
        // open.
        if (authKey == null) {
            AirPlay2JNI.nativeAp2Destroy(pending.handle)
            throw RuntimeException("$protoName pair-setup failed for ${receiver.name}")
        }

        val deviceId = pending.deviceId
        // Key and PIN are stored per device id as "key_<id>" and "pw_<id>". This only happens when
        // the id is known and the key is non-empty.
        if (deviceId != null && authKey.isNotEmpty()) {
            Log.i(TAG, "Storing auth key for deviceId=$deviceId (192 hex)")
            getPreferences().edit()
                .putString("key_$deviceId", authKey)
                .putString("pw_$deviceId", authCode)  // PIN used for this device
                .apply()
        }
        // The pairing handle only serves pair-setup. A fresh handle is opened below for the actual
        // session.
        AirPlay2JNI.nativeAp2Destroy(pending.handle)
        Log.i(TAG, "Pair-setup complete, destroyed pairing handle")

        // Reconnect with the fresh key
        val handle = AirPlay2JNI.nativeAp2Open(
            pending.host, pending.port, 44100, 16, 2, 0.3f
        )
        // A zero handle means the open failed, so there is nothing to destroy.
        if (handle == 0L) throw RuntimeException("AP2 session create failed for reconnect")

        // With the key from pair-setup, connect can use pair-verify instead of running pair-setup
        // again.
        AirPlay2JNI.nativeAp2SetAuthKey(handle, authKey)
        AirPlay2JNI.nativeAp2SetDeviceName(handle, deviceName)

        // Pass the stored PIN along, if there is one
        val savedPin = getPreferences().getString("pw_$deviceId", null)
        if (!savedPin.isNullOrEmpty()) {
            AirPlay2JNI.nativeAp2SetPassword(handle, savedPin)
        }

        Log.i(TAG, "Reconnecting $protoName to ${receiver.name} with stored auth key")
        // On failure the handle is destroyed here. On success AirPlaySession owns it and destroys
        // it in detach().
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

    companion object {
        private const val TAG = "AirPlayBackend"
    }
}
