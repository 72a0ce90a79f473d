/*
 * Finds AirPlay receivers on the local network with NsdManager and turns each resolved service
 * into a CastReceiverInfo. start holds a Wi-Fi multicast lock and runs one discovery per entry in
 * serviceTypes. Resolution state is either a set of service-info callbacks (API 34 and up, per
 * useServiceInfoCallback) or a queue that resolveNext drains one service at a time.
 * handleResolvedService parses the TXT attributes, derives a class, key and name, and merges the
 * result into receivers, so the RAOP and AirPlay adverts of one device become one entry; every
 * change is reported through notifyReceivers. stop ends discovery, drops resolution state, clears
 * both maps, releases the multicast reference and reports an empty list before forgetting the
 * callback.
 */
package airplay

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.util.Log
import app.callbacks.MulticastHolder
import app.player.CastReceiverInfo
import app.player.CastReceiverStreaming
import com.jalderix.nitro.queueplayer.cast.StreamingModel
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

class AirPlayDiscovery(context: Context) {

    internal val nsdManager = context.applicationContext.getSystemService(Context.NSD_SERVICE) as NsdManager
    /**
     * Reference-counted holder of the Wi-Fi multicast lock; start adds a reference and stop
     * removes one, both under the holder's monitor.
     */
    private val multicastHolder = MulticastHolder(context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager)
    private val running = AtomicBoolean(false)

    /**
     * One listener per service type that started successfully; guarded by its own monitor in start
     * and stop.
     */
    private val discoveryListeners = mutableListOf<NsdManager.DiscoveryListener>()
    /**
     * Keyed by receiverId (a colon-separated MAC or "serviceName:port") without the "airplay:"
     * prefix that the stored CastReceiverInfo ids carry. Iteration must hold the map's monitor, as
     * notifyReceivers and findReceiver do.
     */
    internal val receivers = Collections.synchronizedMap(mutableMapOf<String, CastReceiverInfo>())
    /**
     * Service name to receiverId, written on every resolve so a name can be mapped back to its
     * entry in receivers.
     */
    internal val idsByServiceName = ConcurrentHashMap<String, String>()

    private var receiversCallback: ((List<CastReceiverInfo>) -> Unit)? = null
    @Volatile
    var hideComputers = true
    /**
     * Chooses which resolution state stop tears down: registered service-info callbacks on API 34
     * and up, or the pendingServices queue otherwise.
     */
    internal val useServiceInfoCallback = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
    internal val executor = Executors.newSingleThreadExecutor()
    /**
     * Elements are cast to NsdManager.ServiceInfoCallback only when unregistered in stop.
     */
    internal val serviceInfoCallbacks = Collections.synchronizedSet(mutableSetOf<Any>())

    /**
     * Monitor for pendingServices and resolving; stop clears both under it.
     */
    internal val lock = Object()
    internal val pendingServices = ArrayDeque<NsdServiceInfo>()

    internal fun notifyReceivers() {
        // The values are copied while holding the map's monitor, and the callback then runs
        // without the lock, on whichever thread called this method.
        val snapshot = synchronized(receivers) { receivers.values.toList() }
        val filtered = if (hideComputers) snapshot.filter {
            // Filters on the deviceClass attribute, which holds the class derived from am, model
            // or manufacturer, before the RAOP fallback that only the receiver's own deviceClass
            // gets.
            it.attributes["deviceClass"] != "computer"
        } else snapshot
        receiversCallback?.invoke(filtered)
    }

    fun findReceiver(receiverId: String): CastReceiverInfo? {
        return synchronized(receivers) {
            // Matches the full id, for example "airplay:A1:B2:C3:D4:E5:F6", not the bare map key.
            receivers.values.firstOrNull { it.id == receiverId }
        }
    }

    /**
     * Starts browsing every AirPlay and RAOP service type and reports the merged receiver list to
     * [callback] on each change. A call while running only swaps the callback and reports the
     * current list to it.
     */
    fun start(callback: (List<CastReceiverInfo>) -> Unit) {
        receiversCallback = callback
        if (!running.compareAndSet(false, true)) {
            notifyReceivers()
            return
        }

        // mDNS answers arrive as multicast, which Wi-Fi drops unless a multicast lock is held.
        synchronized(multicastHolder) {
            multicastHolder.acquire(TAG)
        }

        synchronized(discoveryListeners) {
            serviceTypes.forEach { type ->
                val listener = AirPlayDiscoveryListener(this)
                try {
                    nsdManager.discoverServices(type, NsdManager.PROTOCOL_DNS_SD, listener)
                    discoveryListeners.add(listener)
                } catch (t: Throwable) {
                    Log.w(TAG, "discoverServices($type) threw", t)
                }
            }
        }
    }

    fun stop() {
        if (!running.compareAndSet(true, false)) return

        synchronized(discoveryListeners) {
            discoveryListeners.forEach { listener ->
                try {
                    nsdManager.stopServiceDiscovery(listener)
                } catch (t: Throwable) {
                    Log.w(TAG, "stopServiceDiscovery threw", t)
                }
            }
            discoveryListeners.clear()
        }

        if (useServiceInfoCallback) {
            synchronized(serviceInfoCallbacks) {
                val callbacks = serviceInfoCallbacks.toList()
                callbacks.forEach {
                    try {
                        @Suppress("NewApi")
                        nsdManager.unregisterServiceInfoCallback(it as NsdManager.ServiceInfoCallback)
                    } catch (t: Throwable) {
                        Log.w(TAG, "unregisterServiceInfoCallback threw", t)
                    }
                }
                serviceInfoCallbacks.clear()
            }
        } else {
            synchronized(lock) {
                pendingServices.clear()
                resolving = false
            }
        }

        // Both maps are cleared before the final notifyReceivers, so the callback's last report is
        // an empty list.
        receivers.clear()
        idsByServiceName.clear()

        synchronized(multicastHolder) {
            // Removes only this instance's reference; the lock itself is released and dropped only
            // when no other reference remains.
            if (multicastHolder.refCount != 0) {
                multicastHolder.refCount--
                if (multicastHolder.refCount == 0) {
                    multicastHolder.multicastLock?.let {
                        if (it.isHeld) it.release()
                    }
                    multicastHolder.multicastLock = null
                }
            }
        }

        notifyReceivers()
        // Cleared after the empty report, so a later start must supply a callback again.
        receiversCallback = null
    }

    // The names AirPlayDiscoveryTask's on / off switch uses: the browser is this discovery, the
    // device listener its receiver callback, and isDiscovering its running flag.
    internal val browser: AirPlayDiscovery get() = this
    internal val deviceListener: ((List<CastReceiverInfo>) -> Unit)? get() = receiversCallback
    internal var isDiscovering: Boolean
        get() = running.get()
        set(value) = running.set(value)
    internal fun startDiscovery(listener: (List<CastReceiverInfo>) -> Unit) = start(listener)
    internal fun stopDiscovery() = stop()

    internal var resolving = false
    fun resolveNext() {
        // Only one resolve is in flight at a time; while resolving is true, further services stay
        // queued.
        if (resolving) return
        // Takes the oldest queued service; an empty queue leaves resolving false.
        val next = pendingServices.removeFirstOrNull() ?: return
        resolving = true
        @Suppress("DEPRECATION")
        nsdManager.resolveService(next, AirPlayResolveListener(this))
    }

    companion object {
        fun handleResolvedService(info: NsdServiceInfo, discovery: AirPlayDiscovery) {
            val receivers = discovery.receivers
            val attrsRaw: Map<String, ByteArray?> = info.attributes

            // Values are decoded as UTF-8; keys that carry no value stay null.
            val attrs = attrsRaw.mapValues { (_, v) ->
                v?.toString(Charsets.UTF_8)
            }

            val deviceId =
                AirPlayAttributes.attr(attrs, "deviceid")?.uppercase(Locale.ROOT)
            val am = AirPlayAttributes.attr(attrs, "am")
            val model = AirPlayAttributes.attr(attrs, "model")
            val vs = AirPlayAttributes.attr(attrs, "vs")
            val featuresRaw = AirPlayAttributes.attr(attrs, "features")
            val manufacturer = AirPlayAttributes.attr(attrs, "manufacturer")

            // The features text is split on a comma into a low and a high 32-bit word. For
            // example, if the parts parse to 0x5 and 0x1, the result is 0x1_0000_0005. Masking lo
            // keeps its upper bits from overwriting hi, a missing part counts as 0, and a blank
            // value gives null.
            val features64: Long? = featuresRaw?.takeIf { it.isNotBlank() }?.let { s ->
                val parts = s.split(",").map { it.trim() }
                val lo = parts.getOrNull(0)?.let { AirPlayAttributes.parseHex(it) } ?: 0L
                val hi = parts.getOrNull(1)?.let { AirPlayAttributes.parseHex(it) } ?: 0L
                (hi shl 32) or (lo and 0xFFFF_FFFFL)
            }

            val bit27 = 1L shl 27
            // A missing features value counts as 0, so both flags become false.
            val supportsAirPlay2 = ((features64 ?: 0L) and bit27) != 0L

            val bit19 = 1L shl 19
            val hasPcmBit = ((features64 ?: 0L) and bit19) != 0L

            val deviceClassSource = am ?: model
            var derived = "unknown"

            if (!deviceClassSource.isNullOrBlank()) {
                // Only the leading letters are compared. For example, am "AudioAccessory5,1"
                // reduces to "audioaccessory" and maps to speaker, and "MacBookPro18,3" reduces to
                // "macbookpro" and maps to computer.
                val base = deviceClassSource.takeWhile { it.isLetter() }.lowercase(Locale.ROOT)
                derived = when (base) {
                    "appletv", "atv" -> "tv"
                    "audioaccessory", "homepod" -> "speaker"
                    "audio" -> "speaker"
                    "iphone" -> "phone"
                    "ipad" -> "display"
                    "promac", "studiodisplay", "display", "monitor" -> "display"
                    "mac", "imac", "macbook", "macbookair", "macbookpro", "macmini",
                    "macstudio", "macpro", "computer" -> "computer"
                    "airportexpress", "raop", "speaker" -> "speaker"
                    else -> "unknown"
                }
            }

            // Manufacturer is consulted only when am and model gave no known class.
            if (derived == "unknown" && !manufacturer.isNullOrBlank()) {
                val m = manufacturer.lowercase(Locale.ROOT)
                derived = when {
                    AirPlayAttributes.speakerManufacturers.contains(m) -> "speaker"
                    AirPlayAttributes.tvManufacturers.contains(m) -> "tv"
                    else -> "unknown"
                }
            }

            val serviceName = info.serviceName

            // Without a deviceid attribute, a 12-hex-digit prefix before '@' is used instead. For
            // example, "a1b2c3d4e5f6@Living Room" gives "A1:B2:C3:D4:E5:F6".
            val macId = deviceId ?: run {
                val i = serviceName.indexOf('@')
                if (i > 0) {
                    val maybe = serviceName.substring(0, i)
                    if (hexIdPattern.matches(maybe)) maybe.uppercase(Locale.ROOT).chunked(2).joinToString(":") else null
                } else null
            }

            // With no id at all the key falls back to name and port. For example, "Kitchen" on
            // port 7000 gives receiverId "Kitchen:7000" and id "airplay:Kitchen:7000".
            val receiverId = macId ?: "$serviceName:${info.port}"

            val nameRaw = run {
                val i = serviceName.indexOf('@')
                if (i > 0) {
                    val head = serviceName.substring(0, i)
                    // A hex prefix is dropped from the display name, but any other text before '@'
                    // is kept as the name instead of the part after it.
                    if (hexIdPattern.matches(head)) serviceName.substring(i + 1).trim() else head.trim()
                } else {
                    serviceName.trim()
                }
            }
            val nameFallback = am ?: model
            val displayName = nameRaw.ifBlank { nameFallback ?: "AirPlay receiver" }

            var finalClass = derived
            // A service still unclassified after the checks above is treated as a speaker when it
            // came from the RAOP type.
            if (finalClass == "unknown" && info.serviceType.contains("raop", ignoreCase = true)) {
                finalClass = "speaker"
            }

            val streaming = CastReceiverStreaming(StreamingModel.PUSH_PCM, hasPcmBit)
            // Version is "2" when features bit 27 is set or the service was seen on the _airplay
            // type, otherwise "1".
            val version = if (supportsAirPlay2 || info.serviceType.contains("airplay", ignoreCase = true)) "2" else "1"

            val attributes = mutableMapOf<String, String>().apply {
                put("deviceClass", derived)
                put("supportsAirPlay2", supportsAirPlay2.toString())
                if (info.serviceType.contains("airplay", ignoreCase = true)) put("airplayServiceSeen", "true")
                if (info.serviceType.contains("raop", ignoreCase = true)) put("raopServiceSeen", "true")
                if (deviceId != null) put("deviceid", deviceId)
                if (vs != null) put("serverVersion", vs)
                if (nameFallback != null) put("model", nameFallback)
                // Host lookup errors are ignored, so the host attribute may be absent while port
                // is always present.
                try {
                    @Suppress("DEPRECATION")
                    info.host?.hostAddress?.let { put("host", it) }
                } catch (_: Throwable) {
                }
                put("port", info.port.toString())
            }

            val cast = CastReceiverInfo(
                id = "airplay:$receiverId",
                type = "airplay",
                name = displayName,
                deviceClass = finalClass,
                streaming = streaming,
                version = version,
                attributes = attributes
            )

            discovery.idsByServiceName[serviceName] = receiverId

            var merged = cast
            val existing = receivers[receiverId]

            // The same device can resolve once per service type; the second result is merged into
            // the first instead of replacing it.
            if (existing != null) {
                val existingName = existing.name
                // A stored name that is only a 12-hex id or a MAC counts as a placeholder and
                // gives way to the new name.
                val existingHasRealName = !hexIdPattern.matches(existingName) && !macPattern.matches(existingName)

                val newName = if (existingHasRealName) existingName else merged.name

                val existingClass = existing.deviceClass
                // The first known class wins; "unknown" is replaced only by a known class.
                val finalMergedClass = when {
                    existingClass != "unknown" -> existingClass
                    finalClass != "unknown" -> finalClass
                    else -> existingClass
                }

                val mergedAttrs = existing.attributes.toMutableMap()
                for ((k, v) in attributes) {
                    val prev = mergedAttrs[k]
                    // New values fill gaps and replace "unknown", but never overwrite other known
                    // values, except the two service-seen flags, which are always refreshed.
                    if (prev == null || prev == "unknown") {
                        mergedAttrs[k] = v
                    } else if (k == "raopServiceSeen" || k == "airplayServiceSeen") {
                        mergedAttrs[k] = v
                    }
                }

                // Once either service reports version 2 it stays 2; otherwise the stored version
                // is kept, or the new one if none is stored.
                val mergedVersion = if (version == "2") "2" else existing.version ?: version

                // id, type and streaming always come from the first entry stored under this key.
                merged = CastReceiverInfo(
                    id = existing.id,
                    type = existing.type,
                    name = newName,
                    deviceClass = finalMergedClass,
                    streaming = existing.streaming,
                    version = mergedVersion,
                    attributes = mergedAttrs
                )
            }

            receivers[receiverId] = merged
            discovery.notifyReceivers()
            return
        }


        private const val TAG = "AirPlayDiscovery"
        /**
         * Both types are browsed, and one device may answer on each, which is why results merge by
         * key.
         */
        val serviceTypes = listOf("_raop._tcp.", "_airplay._tcp.")

        /**
         * Matches a bare 12-digit hex id, used both to read an id out of a service name and to
         * spot placeholder names.
         */
        private val hexIdPattern = Regex("^[0-9A-Fa-f]{12}$")
        private val macPattern = Regex("^([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}$")
    }
}
