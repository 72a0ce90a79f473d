/*
 * Keeps the current cast route and the merged receiver list, and owns at most one AirPlay session
 * and one Chromecast session at a time. Public calls change this state and then post events to
 * per-kind listener maps on the main looper. Each new listener first gets the current value on the
 * caller's thread. Chromecast work always goes through a posted DispatchTask. AirPlay work uses a
 * backend looked up fresh from PlayerSharedState on each call, and its connect and pairing run on
 * an IO coroutine scope that settles the returned promise.
 */
package com.jalderix.nitro.queueplayer

import airplay.AirPlayBackend
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.annotation.Keep
import app.cast.CastController
import app.cast.ChromecastSession
import app.playback.LambdaDispatcher
import app.player.AudioRouteManager
import app.player.AudioSinkProvider
import app.player.PlayerComponent
import app.player.PlayerHolder
import app.player.PlayerSharedState
import app.player.QueuePlayerHolder
import com.facebook.proguard.annotations.DoNotStrip
import com.facebook.react.bridge.ReactApplicationContext
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.jalderix.nitro.NitroModules
import com.jalderix.nitro.core.Promise
import com.jalderix.nitro.queueplayer.cast.airplay.AirPlay2JNI
import com.jalderix.nitro.queueplayer.cast.airplay.AirplayJNI
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Implements the `CastManager` Nitro HybridObject: route selection, receiver
 * discovery, AirPlay pairing and the Chromecast/AirPlay session lifecycle.
 */
@Keep
@DoNotStrip
class CastManager : HybridCastManagerSpec() {

  /**
   * Construction throws IllegalStateException if Nitro has no application context yet, so this
   * object must be created after Nitro initialises.
   */
  internal val context: ReactApplicationContext = NitroModules.applicationContext
    ?: throw IllegalStateException("Nitro applicationContext unavailable")
  /**
   * Every listener notification is posted here, so callbacks run on the main thread whatever
   * thread changed the state.
   */
  @JvmField internal val mainHandler = Handler(Looper.getMainLooper())

  /** Single-thread executor for cast lifecycle work. */
  internal val executor = Executors.newSingleThreadExecutor { runnable -> Thread(runnable) }

  /** Chromecast controller, set once the Cast SDK is ready. */
  @Volatile internal var chromecastController: CastController? = null
  /**
   * Also read and written through the airPlayAvailable alias further down. Both names refer to
   * this one field.
   */
  internal var chromecastStarting: Boolean = false

  /** Chromecast actions queued until [chromecastController] is available. */
  internal val pendingChromecastActions = ArrayList<(CastController) -> Unit>()

  /**
   * The Play services check runs once, on first read of the value, and the result is then cached
   * for the life of this object.
   */
  internal val chromecastAvailable = lazy {
    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
  }

  /**
   * Listener maps are keyed by ids from listenerIds. Concurrent maps let an unsubscribe lambda
   * remove an entry while a posted notification iterates the values.
   */
  @JvmField internal val routeListeners = ConcurrentHashMap<Long, (CastRoute) -> Unit>()
  @JvmField internal val receiversListeners = ConcurrentHashMap<Long, (Array<CastReceiver>) -> Unit>()
  @JvmField internal val discoveryListeners = ConcurrentHashMap<Long, (CastDiscoveryState) -> Unit>()
  @JvmField internal val sessionDiedListeners = ConcurrentHashMap<Long, (CastSessionDiedEvent) -> Unit>()
  @JvmField internal val localNetworkListeners = ConcurrentHashMap<Long, (CastLocalNetworkPermissionEvent) -> Unit>()
  /**
   * One counter shared by all five maps, so ids are not reused across listener kinds.
   */
  private val listenerIds = AtomicLong(0)

  @Volatile private var discovering: Boolean = false
  /**
   * Starts as the local phone-speaker route.
   */
  @Volatile override var currentRoute: CastRoute = defaultRoute()
  @Volatile internal var chromecastReceivers: List<CastReceiver> = emptyList()
  @Volatile internal var airPlayReceivers: List<CastReceiver> = emptyList()
  /**
   * Written only by publishReceivers; readers get the last merged array.
   */
  @Volatile override var receivers: Array<CastReceiver> = emptyArray()
    private set

  internal val airPlaySession = AtomicReference<PlayerComponent?>(null)
  internal val chromecastSession = AtomicReference<ChromecastSession?>(null)

  /** The pending user-facing Chromecast connect promise. */
  internal val pendingChromecastConnect = AtomicReference<Promise<Unit>?>(null)

  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

  private val audioRouteMonitor = AudioRouteManager(context).also { it.start() }

  // ===== AirPlay session =====

  internal fun attachAirPlaySession(session: PlayerComponent, receiverId: String) {
    // Locking on airPlaySession keeps two concurrent attaches from interleaving. The old session
    // is fully closed before the new one is stored.
    synchronized(airPlaySession) {
      closeAirPlaySession()
      airPlaySession.set(session)
    }
    // The route check makes a late callback from a replaced session, or one fired after switching
    // to another receiver, do nothing.
    session.playerBinding = { reason ->
      val route = currentRoute
      if (route.castProtocol == CastProtocol.AIRPLAY && route.receiverId == receiverId) {
        // LambdaDispatcher's last case drops the session (and the sink with it), resets the route
        // to local and posts the event with the reason; it runs on the main thread, where the
        // sink's listeners swap the player's engine.
        mainHandler.post { LambdaDispatcher(this, receiverId, 29).invoke(reason?.toString() ?: "") }
      }
      Unit
    }
    // Swapping the sink is posted to the main thread. The identity check stops a session that was
    // replaced before the post ran from becoming the sink.
    if (session is AudioSinkProvider) {
      mainHandler.post {
        if (airPlaySession.get() === session) {
          PlayerHolder.sinkProvider = session
          for (listener in PlayerHolder.listeners) listener(true)
        }
      }
    }
    // An unknown receiver still gets a route. For example, "airplay:abc" with no discovery entry
    // gets id and name "airplay:abc", an UNKNOWN kind and no remote volume, so setRouteVolume
    // ignores it.
    val backend = findAirPlayBackend()
    val receiver = backend?.discovery?.findReceiver(receiverId)
    currentRoute = if (receiver == null) {
      CastRoute(
        CastProtocol.AIRPLAY,
        receiverId,
        receiverId,
        CastDeviceKind.UNKNOWN,
        CastReceiverCapabilities(false, CastStreamingModel.PUSHPCM, false),
        "",
      )
    } else {
      CastRoute(
        CastProtocol.AIRPLAY,
        receiver.id,
        receiver.name,
        CastDeviceKind.SPEAKER,
        CastReceiverCapabilities(receiver.streaming.supportsRemoteVolume, CastStreamingModel.PUSHPCM, false),
        receiver.version ?: "",
      )
    }
    // The snapshot means listeners receive this route even if currentRoute changes before the post
    // runs.
    val route = currentRoute
    mainHandler.post {
      routeListeners.values.forEach { it(route) }
    }
  }

  private fun closeAirPlaySession() {
    // getAndSet makes closing idempotent: a second caller sees null and returns at once.
    val session = airPlaySession.getAndSet(null) ?: return
    // Clearing the binding first means this session can no longer post a route teardown.
    session.playerBinding = null
    if (session is AudioSinkProvider) {
      mainHandler.post {
        // attachAirPlaySession posts its sink set after this close posts its clear. The FIFO main
        // queue then clears the old sink before the new one is set.
        if (PlayerHolder.sinkProvider === session) {
          PlayerHolder.sinkProvider = null
          for (listener in PlayerHolder.listeners) listener(false)
        }
      }
    }
    // Detach failures are logged and swallowed, so disconnect and attach still finish.
    try {
      session.detach()
    } catch (e: Throwable) {
      Log.w(TAG, "Error closing AirPlay session: $e")
    }
  }

  internal fun closeChromecastSession() {
    // The session is taken out of QueuePlayerHolder before it is detached, and the same null
    // return keeps repeated closes harmless.
    val session = chromecastSession.getAndSet(null) ?: return
    QueuePlayerHolder.releaseSession(session, null)
    try {
      session.detach()
    } catch (e: Throwable) {
      Log.w(TAG, "Error closing Chromecast session: $e")
    }
  }

  // ===== Configuration =====

  override fun configure(config: CastConfigureOptions): Promise<Unit> {
    // Without an AirPlay backend the options are ignored and the promise still resolves. A null
    // hideAirPlayComputers counts as true.
    val backend = findAirPlayBackend()
    if (backend != null) {
      backend.setDeviceName(config.deviceName)
      backend.discovery.hideComputers = config.hideAirPlayComputers ?: true
    }
    return Promise.resolved(Unit)
  }

  // ===== Discovery =====

  override val isDiscovering: Boolean get() = discovering

  override fun startDiscovery(): Promise<Unit> {
    // The flag is set before the backends start, so the posted event and isDiscovering both report
    // true. The Chromecast start itself runs later, from the main queue.
    discovering = true
    withChromecast { it.startDiscovery() }
    val backend = findAirPlayBackend()
    if (backend != null) {
      backend.startDiscovery(CastCallback(this, 4))
    }
    val state = CastDiscoveryState(discovering)
    mainHandler.post { discoveryListeners.values.forEach { it(state) } }
    return Promise.resolved(Unit)
  }

  override fun stopDiscovery(): Promise<Unit> {
    // Mirrors startDiscovery: the flag is cleared first and then a false discovery state is
    // posted.
    discovering = false
    withChromecast { it.stopDiscovery() }
    findAirPlayBackend()?.stopDiscovery()
    val state = CastDiscoveryState(discovering)
    mainHandler.post { discoveryListeners.values.forEach { it(state) } }
    return Promise.resolved(Unit)
  }

  /** Merges the Chromecast and AirPlay receiver lists and notifies listeners. */
  internal fun publishReceivers() {
    // Chromecast receivers come first, then AirPlay ones. Each call builds a fresh array, so
    // listeners hold a snapshot that later merges do not change.
    receivers = (chromecastReceivers + airPlayReceivers).toTypedArray()
    val current = receivers
    mainHandler.post {
      receiversListeners.values.forEach { it(current) }
    }
  }

  // ===== Connect / disconnect =====

  override fun connect(
    receiverId: String,
    options: CastConnectOptions?,
  ): Promise<Unit> {
    val promise = Promise<Unit>()
    // Only one Chromecast connect promise is pending at a time: an older one is rejected as
    // superseded. This method never settles the new promise itself; it is left in
    // pendingChromecastConnect.
    if (receiverId.startsWith("chromecast:")) {
      pendingChromecastConnect.getAndSet(promise)
        ?.reject(RuntimeException("Superseded by a newer Chromecast connect attempt"))
      withChromecast { it.connect(receiverId) }
      return promise
    }
    if (receiverId.startsWith("airplay:")) {
      val backend = findAirPlayBackend()
      if (backend == null) {
        promise.reject(IllegalStateException("AirPlay backend not available on this build"))
        return promise
      }
      // An empty password is treated the same as no options, giving an empty credentials map.
      val credentials = if (options == null || options.password.isEmpty()) emptyMap() else mapOf("password" to options.password)
      // Both the connect and the attach run on the IO scope, and any Throwable from either rejects
      // the promise.
      scope.launch {
        try {
          val session = backend.connect(receiverId, credentials)
          attachAirPlaySession(session, receiverId)
          promise.resolve(Unit)
        } catch (e: Throwable) {
          promise.reject(e)
        }
      }
      return promise
    }
    // Any other prefix is rejected. For example, "dlna:x" fails here even though CastProtocol has
    // a DLNA value.
    promise.reject(IllegalArgumentException("Unsupported receiverId prefix"))
    return promise
  }

  override fun disconnect(): Promise<Unit> {
    // The AirPlay close happens synchronously, while the Chromecast disconnect runs later on the
    // main queue.
    closeAirPlaySession()
    withChromecast { it.disconnect() }
    // Resetting only from a non-local route means repeated disconnects post no extra route events.
    if (currentRoute.castProtocol != CastProtocol.LOCAL) {
      currentRoute = defaultRoute()
      val route = currentRoute
      mainHandler.post {
        routeListeners.values.forEach { it(route) }
      }
    }
    return Promise.resolved(Unit)
  }

  override fun submitPairingPin(pin: String): Promise<Unit> {
    val promise = Promise<Unit>()
    val backend = findAirPlayBackend()
    if (backend == null) {
      promise.reject(IllegalStateException("AirPlay backend not available on this build"))
      return promise
    }
    // A successful pairing attaches the session it returns, under the receiver id the pairing
    // reports.
    scope.launch {
      try {
        val paired = backend.submitPairingPin(pin)
        attachAirPlaySession(paired.session, paired.receiverId)
        promise.resolve(Unit)
      } catch (e: Throwable) {
        promise.reject(e)
      }
    }
    return promise
  }

  // ===== Routes =====

  override val supportedProtocols: Array<CastProtocol> get() {
    val out = ArrayList<CastProtocol>()
    if (chromecastAvailable.value) {
      out.add(CastProtocol.CHROMECAST)
    }
    // AIRPLAY needs both a registered backend and at least one of the two native AirPlay
    // libraries.
    if (findAirPlayBackend() != null && (AirplayJNI.isAvailable || AirPlay2JNI.isAvailable)) {
      out.add(CastProtocol.AIRPLAY)
    }
    return out.toTypedArray()
  }

  // ===== Volume =====

  override val routeVolume: Double get() {
    // Only a Chromecast session reports a volume. With none, or with a NaN reading, the result is
    // NaN.
    val session = chromecastSession.get()
    if (session != null) {
      val volume = session.volumeFlow.value
      if (!volume.isNaN()) {
        return volume.toDouble()
      }
    }
    return Double.NaN
  }

  override fun setRouteVolume(value: Double): Promise<Unit> {
    // Routes without remote volume resolve without doing anything, the local default route
    // included.
    if (!currentRoute.capabilities.supportsRemoteVolume) {
      return Promise.resolved(Unit)
    }
    // For example, 1.4 becomes 1.0 and -0.2 becomes 0.0. AirPlay then receives the value as a
    // Float.
    val clamped = value.coerceIn(0.0, 1.0)
    when (currentRoute.castProtocol) {
      CastProtocol.CHROMECAST -> withChromecast { it.setVolume(clamped) }
      CastProtocol.AIRPLAY -> airPlaySession.get()?.setVolume(clamped.toFloat())
      else -> {}
    }
    return Promise.resolved(Unit)
  }

  // ===== Local network permission =====

  override val localNetworkPermissionState: CastLocalNetworkPermission get() =
    checkLocalNetworkPermission()

  private fun checkLocalNetworkPermission(): CastLocalNetworkPermission {
    // Apps targeting an SDK below 37 count as granted without any check. Otherwise the permission
    // is checked by its string name.
    val granted = context.applicationInfo.targetSdkVersion < 37 ||
      context.checkSelfPermission(
        "android.permission.ACCESS_LOCAL_NETWORK",
      ) == PackageManager.PERMISSION_GRANTED
    return if (granted) CastLocalNetworkPermission.GRANTED
    else CastLocalNetworkPermission.DENIED
  }

  /**
   * Resolves with the current state; this path never shows a prompt.
   */
  override fun requestLocalNetworkPermission(): Promise<CastLocalNetworkPermission> =
    Promise.resolved(checkLocalNetworkPermission())

  override fun onLocalNetworkPermissionChange(callback: (CastLocalNetworkPermissionEvent) -> Unit): () -> Unit {
    val id = listenerIds.incrementAndGet()
    localNetworkListeners[id] = callback
    // Prime the listener with the current state.
    callback(CastLocalNetworkPermissionEvent(checkLocalNetworkPermission()))
    return { localNetworkListeners.remove(id) }
  }

  // ===== Audio route =====

  override val currentAudioRoute: AudioRoute get() = audioRouteMonitor.currentRoute

  override fun onAudioRouteChange(callback: (AudioRoute) -> Unit): () -> Unit = audioRouteMonitor.listen(callback)

  // ===== System picker =====

  override fun showSystemPicker(): Promise<Unit> {
    return Promise.resolved(Unit)
  }

  // ===== Event listeners =====

  override fun onRouteChange(callback: (CastRoute) -> Unit): () -> Unit {
    val id = listenerIds.incrementAndGet()
    routeListeners[id] = callback
    // The new listener gets the current route synchronously. Calling the returned lambda more than
    // once is harmless, because the second remove finds nothing.
    callback(currentRoute)
    return { routeListeners.remove(id) }
  }

  override fun onReceiversChange(callback: (Array<CastReceiver>) -> Unit): () -> Unit {
    val id = listenerIds.incrementAndGet()
    receiversListeners[id] = callback
    // Primed with the last published array, which is empty until the first publishReceivers.
    callback(receivers)
    return { receiversListeners.remove(id) }
  }

  override fun onDiscoveryStateChange(callback: (CastDiscoveryState) -> Unit): () -> Unit {
    val id = listenerIds.incrementAndGet()
    discoveryListeners[id] = callback
    callback(CastDiscoveryState(discovering))
    return { discoveryListeners.remove(id) }
  }

  override fun onSessionDied(callback: (CastSessionDiedEvent) -> Unit): () -> Unit {
    val id = listenerIds.incrementAndGet()
    // No initial call is made; the listener hears only the events delivered through
    // sessionDiedListeners.
    sessionDiedListeners[id] = callback
    return { sessionDiedListeners.remove(id) }
  }

  /** Runs [action] on the main thread against the Chromecast controller. */
  private fun withChromecast(action: (CastController) -> Unit) {
    // Always posts, even from the main thread, so the controller read and the pending list are
    // touched only on the main thread. DispatchTask kind 1 drops the action without Play services,
    // runs it on a ready controller, or queues it and starts Cast SDK init once.
    mainHandler.post(DispatchTask(this, action, 1))
  }

  // The same state under the names the kind-switched helpers use.
  internal var receiverSource: List<CastReceiver>
    get() = chromecastReceivers
    set(value) {
      chromecastReceivers = value
    }
  internal var receiverSourceKey: List<CastReceiver>
    get() = airPlayReceivers
    set(value) {
      airPlayReceivers = value
    }
  internal var activeBackend: CastController?
    get() = chromecastController
    set(value) {
      chromecastController = value
    }
  internal val pendingReceivers: ArrayList<(CastController) -> Unit>
    get() = pendingChromecastActions
  internal var airPlayAvailable: Boolean
    get() = chromecastStarting
    set(value) {
      chromecastStarting = value
    }
  internal val pendingConnect: AtomicReference<Promise<Unit>?>
    get() = pendingChromecastConnect
  internal val remotePlayer: AtomicReference<ChromecastSession?>
    get() = chromecastSession
  internal val handler: Handler
    get() = mainHandler
  internal val sessionState: AtomicReference<PlayerComponent?>
    get() = airPlaySession

  internal companion object {
    private const val TAG = "CastManager"

    /**
     * Reads the first pending request under PlayerSharedState.lock. The result is null if the list
     * is empty or if the first entry is not an AirPlayBackend.
     */
    private fun findAirPlayBackend(): AirPlayBackend? {
      val backend = synchronized(PlayerSharedState.lock) { PlayerSharedState.pendingRequests.firstOrNull() }
      return backend as? AirPlayBackend
    }

    internal fun localRoute(): CastRoute = defaultRoute()

    /**
     * Each call builds a new local route with an empty receiver id and no remote volume support.
     */
    internal fun defaultRoute(): CastRoute = CastRoute(
      CastProtocol.LOCAL,
      "",
      "Phone speaker",
      CastDeviceKind.PHONE,
      CastReceiverCapabilities(false, CastStreamingModel.PUSHPCM, false),
      "",
    )
  }
}
