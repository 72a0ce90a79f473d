/*
 * Tracks which local output device media plays on and publishes it as an AudioRoute. The route is
 * read once at construction, so currentRoute has a value before start(). start() registers a
 * device callback on the main looper and refreshes once. refreshRoute() stores a new route only
 * when it differs from the stored one, then posts it to every listener on the main thread.
 * Listeners added with listen() hear only later changes, never the current route.
 */
package app.player

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.jalderix.nitro.queueplayer.AudioRoute
import com.jalderix.nitro.queueplayer.AudioRouteKind
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Follows the device's local audio output (speaker, wired, Bluetooth, USB, HDMI) through
 * AudioManager and tells [listeners] when it changes.
 */
class AudioRouteManager(context: Context) {
    private val audioManager = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val mainHandler = Handler(Looper.getMainLooper())
    private val deviceCallback = AudioDeviceChangeListener(this)

    val listeners = CopyOnWriteArraySet<(AudioRoute) -> Unit>()

    @Volatile
    var currentRoute: AudioRoute = readRoute()
        private set

    @Volatile
    private var started = false

    /** Starts following device changes; repeated calls do nothing. */
    fun start() {
        if (started) return
        started = true
        audioManager.registerAudioDeviceCallback(deviceCallback, mainHandler)
        // Refreshing right after registering reports any change made between construction and
        // start().
        refreshRoute()
    }

    /** Adds [callback] for route changes and returns the function that removes it again. */
    fun listen(callback: (AudioRoute) -> Unit): () -> Unit {
        listeners.add(callback)
        // The closure removes this exact callback instance. A set stores a callback added twice
        // only once, so one removal drops it.
        return { listeners.remove(callback) }
    }

    /** Reads the output again; listeners hear of it on the main thread only when it changed. */
    fun refreshRoute() {
        val route = readRoute()
        // Compared with ==, so a route equal to the stored one posts nothing and listeners hear no
        // repeats.
        if (route == currentRoute) return
        currentRoute = route
        mainHandler.post {
            // Iterating a CopyOnWriteArraySet walks a snapshot, so a listener may add or remove
            // listeners during the loop.
            for (listener in listeners) listener(route)
        }
    }

    private fun readRoute(): AudioRoute {
        // With no usable device the route is the built-in speaker under the fixed id "speaker".
        val device = mediaOutputDevice() ?: return AudioRoute(AudioRouteKind.SPEAKER, "Speaker", "speaker", false, true)
        val kind = kindOf(device.type)
        val product = device.productName?.toString()?.trim().orEmpty()
        // A blank product name falls back to the kind's name, e.g. a USB device with no name
        // becomes "USB audio".
        val name = product.ifEmpty { defaultName(kind) }
        val external = device.type != AudioDeviceInfo.TYPE_BUILTIN_SPEAKER &&
            device.type != AudioDeviceInfo.TYPE_BUILTIN_EARPIECE
        // The id joins type and device id, e.g. type 8 with id 42 gives "8:42".
        return AudioRoute(kind, name, "${device.type}:${device.id}", external, true)
    }

    /**
     * The device media plays on: asked directly on API 33 and later; before that, the attached
     * output the system prefers (Bluetooth, then wired, USB, HDMI, then the speaker).
     */
    private fun mediaOutputDevice(): AudioDeviceInfo? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val attributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
            // An empty list on API 33+ falls through to the priority scan below.
            audioManager.getAudioDevicesForAttributes(attributes).firstOrNull()?.let { return it }
        }
        val outputs = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
        // With a wired headset (1) and the speaker (4) attached, the headset wins. If only
        // unlisted types such as the earpiece remain, the result is null and readRoute uses the
        // speaker route.
        return outputs.minByOrNull { priorityOf(it.type) }?.takeIf { priorityOf(it.type) < Int.MAX_VALUE }
    }

    private fun priorityOf(type: Int): Int = when (type) {
        // BLE broadcast and SCO have no entry here, so the scan before API 33 never picks them,
        // even though kindOf names them.
        AudioDeviceInfo.TYPE_BLE_HEADSET, AudioDeviceInfo.TYPE_BLE_SPEAKER, AudioDeviceInfo.TYPE_BLUETOOTH_A2DP -> 0
        AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_WIRED_HEADPHONES -> 1
        AudioDeviceInfo.TYPE_USB_HEADSET, AudioDeviceInfo.TYPE_USB_DEVICE, AudioDeviceInfo.TYPE_USB_ACCESSORY -> 2
        AudioDeviceInfo.TYPE_HDMI, AudioDeviceInfo.TYPE_HDMI_ARC, AudioDeviceInfo.TYPE_HDMI_EARC -> 3
        AudioDeviceInfo.TYPE_BUILTIN_SPEAKER -> 4
        else -> Int.MAX_VALUE
    }

    private fun kindOf(type: Int): AudioRouteKind = when (type) {
        AudioDeviceInfo.TYPE_BUILTIN_SPEAKER -> AudioRouteKind.SPEAKER
        AudioDeviceInfo.TYPE_BUILTIN_EARPIECE -> AudioRouteKind.RECEIVER
        AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
        AudioDeviceInfo.TYPE_LINE_ANALOG, AudioDeviceInfo.TYPE_LINE_DIGITAL, AudioDeviceInfo.TYPE_AUX_LINE -> AudioRouteKind.WIRED
        AudioDeviceInfo.TYPE_USB_HEADSET, AudioDeviceInfo.TYPE_USB_DEVICE, AudioDeviceInfo.TYPE_USB_ACCESSORY -> AudioRouteKind.USB
        AudioDeviceInfo.TYPE_HDMI, AudioDeviceInfo.TYPE_HDMI_ARC, AudioDeviceInfo.TYPE_HDMI_EARC -> AudioRouteKind.HDMI
        AudioDeviceInfo.TYPE_BLUETOOTH_A2DP -> AudioRouteKind.BLUETOOTHA2DP
        AudioDeviceInfo.TYPE_BLE_HEADSET, AudioDeviceInfo.TYPE_BLE_SPEAKER, AudioDeviceInfo.TYPE_BLE_BROADCAST -> AudioRouteKind.BLUETOOTHLE
        AudioDeviceInfo.TYPE_BLUETOOTH_SCO -> AudioRouteKind.BLUETOOTHHFP
        else -> AudioRouteKind.UNKNOWN
    }

    private fun defaultName(kind: AudioRouteKind): String = when (kind) {
        AudioRouteKind.SPEAKER -> "Speaker"
        AudioRouteKind.RECEIVER -> "Phone"
        AudioRouteKind.WIRED -> "Headphones"
        AudioRouteKind.USB -> "USB audio"
        AudioRouteKind.HDMI -> "HDMI"
        AudioRouteKind.BLUETOOTHA2DP, AudioRouteKind.BLUETOOTHLE, AudioRouteKind.BLUETOOTHHFP -> "Bluetooth"
        else -> "Audio output"
    }
}
