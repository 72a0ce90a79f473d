package castdevices

import com.google.android.gms.cast.CastDevice
import com.jalderix.nitro.queueplayer.CastDeviceKind
import com.jalderix.nitro.queueplayer.CastProtocol
import com.jalderix.nitro.queueplayer.CastReceiver
import com.jalderix.nitro.queueplayer.CastReceiverCapabilities
import com.jalderix.nitro.queueplayer.CastStreamingModel

/** Describes a discovered Cast device as a [CastReceiver] for the JavaScript side. */
object QueueRefresher {
    /**
     * The id is "chromecast:" plus the device id, the key CastController keeps its routes under.
     * Groups are SPEAKERGROUP, video devices TV, audio-only ones SPEAKER. The receiver pulls the
     * media by URL and takes remote volume.
     */
    @JvmStatic
    fun describe(device: CastDevice): CastReceiver {
        val kind = when {
            device.hasCapability(CastDevice.CAPABILITY_MULTIZONE_GROUP) -> CastDeviceKind.SPEAKERGROUP
            device.hasCapability(CastDevice.CAPABILITY_VIDEO_OUT) -> CastDeviceKind.TV
            device.hasCapability(CastDevice.CAPABILITY_AUDIO_OUT) -> CastDeviceKind.SPEAKER
            else -> CastDeviceKind.UNKNOWN
        }
        return CastReceiver(
            "chromecast:" + device.deviceId,
            CastProtocol.CHROMECAST,
            device.friendlyName ?: device.deviceId,
            kind,
            CastReceiverCapabilities(true, CastStreamingModel.PULLURL, false),
            device.deviceVersion ?: "",
            device.modelName ?: "",
        )
    }
}
