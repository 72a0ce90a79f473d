/*
 * Exercises CastManager under Robolectric beside a TrackPlayer from PlayerRig. Chromecasts are
 * published as media router route providers that carry a CastDevice in their extras. AirPlay
 * services are handed straight to the discovery listeners and service-info callbacks the program
 * registered with the shadow NsdManager. Tests that discover or connect keep their CastManager in
 * cast, so the @After step can end its session and discovery before removing route providers,
 * closing receiver sockets and clearing the shared SessionManager's listener list. Between steps,
 * idleUntil runs the looper until the awaited state shows, so asynchronous callbacks land before
 * each assertion.
 */
package com.jalderix.nitro.queueplayer

import android.content.Context
import android.content.IntentFilter
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Bundle
import androidx.mediarouter.media.MediaControlIntent
import androidx.mediarouter.media.MediaRouteDescriptor
import androidx.mediarouter.media.MediaRouteProvider
import androidx.mediarouter.media.MediaRouteProviderDescriptor
import androidx.mediarouter.media.MediaRouter
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.jalderix.nitro.queueplayer.PlayerRig.get
import com.jalderix.nitro.queueplayer.PlayerRig.idleUntil
import com.jalderix.nitro.queueplayer.PlayerRig.track
import com.jalderix.nitro.queueplayer.PlayerRig.wav
import androidx.startup.InitializationProvider
import app.cast.ChromecastSession
import app.player.QueuePlayerHolder
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import castlistener.CastContextHolder
import castlistener.SessionManager
import castlistener.StandInReceiver
import airplay.AirplaySession
import com.jalderix.nitro.queueplayer.cast.airplay.AirplayJNI
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.AudioDeviceInfoBuilder

/**
 * CastManager as the host creates it, next to a TrackPlayer playing a queue. The receivers are the
 * stand-ins: a Cast route published on the media router as Play services publishes one (backed by
 * castlistener.StandInReceiver), AirPlay services handed to the NSD listeners the program
 * registered (backed by the native stand-ins raop / airplay2).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CastManagerTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class CastManagerTest {
  /** Play services as a phone that has it answers. */
  @Implements(GoogleApiAvailability::class)
  class PlayServicesPresent {
    /**
     * Robolectric runs this in place of the real method, so every availability check made by the
     * code under test sees SUCCESS.
     */
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
  }

  /**
   * A getter rather than a stored value, so each access reads the application Robolectric created
   * for the current test.
   */
  private val app get() = RuntimeEnvironment.getApplication()

  /** A Chromecast as Play services' route provider publishes it on the media router. */
  private fun publishChromecast(deviceId: String, name: String) {
    // Picks the declared constructor by its parameter count and opens it with reflection; the
    // arguments passed to newInstance must match that constructor's order and types, or the call
    // throws.
    val ctor = CastDevice::class.java.declaredConstructors.first { it.parameterCount == 19 }
    ctor.isAccessible = true
    val device = ctor.newInstance(
      deviceId, "127.0.0.1", name, "Chromecast", "1.56", 8009, emptyList<Any>(),
      CastDevice.CAPABILITY_VIDEO_OUT or CastDevice.CAPABILITY_AUDIO_OUT, 0, null, null, 0, null, null, null, false, null, null, null,
    ) as CastDevice
    // putInBundle writes the device into the route extras, where code reading the route can
    // recover it with CastDevice.getFromBundle.
    val extras = Bundle().also { device.putInBundle(it) }
    // The category comes from the app's own receiver id, so a route selector built from that same
    // id matches this route.
    val category = CastMediaControlIntent.categoryForCast(app.getString(R.string.cast_app_id))
    val provider = object : MediaRouteProvider(app) {
      // Selecting a route needs a controller; this one keeps the base class's behaviour for every
      // request.
      override fun onCreateRouteController(routeId: String) = object : RouteController() {}
    }
    provider.descriptor = MediaRouteProviderDescriptor.Builder().addRoute(
      MediaRouteDescriptor.Builder("cast-$deviceId", name)
        .addControlFilter(IntentFilter().apply { addCategory(category); addCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK) })
        .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
        .setExtras(extras)
        .build(),
    ).build()
    // Adding the provider makes the router publish its route; remembering it lets @After remove
    // it, and lets a test remove it early so the route disappears.
    MediaRouter.getInstance(app).addProvider(provider)
    providers.add(provider)
  }

  /**
   * Route providers in the order publishChromecast added them;
   * sessionDiedWhenTheChromecastGoesAway removes the one at index 0.
   */
  private val providers = ArrayList<MediaRouteProvider>()

  private val receiverSockets = ArrayList<ServerSocket>()

  /**
   * An AirPlay receiver answering at 127.0.0.1 (the native stand-in asks it for feedback while a
   * session runs) and its service as NSD reports it: found by the program's discovery listener,
   * then resolved. Returns the receiver's socket; closing it makes the receiver stop answering.
   */
  private fun announceAirPlay(type: String, name: String, txt: Map<String, String>): ServerSocket {
    // Port 0 lets the system choose a free port, and 50 is the connection backlog; binding to
    // loopback matches the host placed in the resolved service below.
    val socket = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1")).also { receiverSockets.add(it) }
    // Accepting and at once closing each connection is all the answering done here; once the
    // socket is closed, accept throws, runCatching absorbs it and the thread ends.
    thread(isDaemon = true) { runCatching { while (true) socket.accept().close() } }
    val port = socket.localPort
    val nsd = shadowOf(app.getSystemService(Context.NSD_SERVICE) as NsdManager)
    val found = NsdServiceInfo().apply { serviceName = name; serviceType = type }
    // The program must already be discovering this service type, or there are no listeners and the
    // assertion fails.
    val listeners = nsd.getDiscoveryListeners(type).orEmpty()
    assertTrue("the program listens for $type", listeners.isNotEmpty())
    listeners.forEach { it.onServiceFound(found) }
    val resolved = NsdServiceInfo().apply {
      serviceName = name; serviceType = type; this.port = port
      @Suppress("DEPRECATION")
      host = InetAddress.getByName("127.0.0.1")
      txt.forEach { (k, v) -> setAttribute(k, v) }
    }
    // Resolve callbacks exist only once a listener has seen the found service and the program
    // asked to resolve it, so this lookup must come after the onServiceFound calls.
    val callbacks = nsd.getServiceInfoCallbacks(found).orEmpty()
    assertTrue("the program resolves $name", callbacks.isNotEmpty())
    callbacks.forEach { it.onServiceUpdated(resolved) }
    return socket
  }

  /**
   * The condition never holds, so only the ms limit ends the wait; this lets posted work run for a
   * fixed time.
   */
  private fun idle(ms: Long) = idleUntil(ms) { false }

  /** A stereo 16-bit 44.1 kHz WAV, the PCM format an AirPlay stream carries. */
  private fun stereoWav(name: String, seconds: Double): java.io.File {
    val file = java.io.File(app.cacheDir, name)
    val frames = (44_100 * seconds).toInt()
    // 44 header bytes plus 4 bytes a frame, two channels of 16 bits; for 6.0 s that is 264,600
    // frames and 1,058,400 data bytes.
    val data = java.nio.ByteBuffer.allocate(44 + frames * 4).order(java.nio.ByteOrder.LITTLE_ENDIAN)
    // The RIFF size is the file length less 8, that is 36 plus the data size; the fmt chunk holds
    // format 1 (PCM), 2 channels, 44,100 Hz, a byte rate of 176,400, a block align of 4 and 16
    // bits.
    data.put("RIFF".toByteArray()).putInt(36 + frames * 4).put("WAVEfmt ".toByteArray()).putInt(16)
      .putShort(1).putShort(2).putInt(44_100).putInt(44_100 * 4).putShort(4).putShort(16)
      .put("data".toByteArray()).putInt(frames * 4)
    for (i in 0 until frames) {
      // A 440 Hz sine at amplitude 3000 out of the 16-bit range, with the same sample written to
      // the left and right channels.
      val v = (Math.sin(i * 2 * Math.PI * 440.0 / 44_100) * 3000).toInt().toShort()
      data.putShort(v).putShort(v)
    }
    file.writeBytes(data.array())
    return file
  }

  /** Android starts the app's androidx.startup provider, which registers the AirPlay backend. */
  private fun startAirPlayBackend() {
    Robolectric.setupContentProvider(InitializationProvider::class.java, "top.powermusic.app.androidx-startup")
  }

  private var cast: CastManager? = null

  /**
   * androidx's media router lives for the whole process while Robolectric drops the framework
   * router's state after each test; the framework router, as each new app gets it, brings it back.
   */
  @Before
  fun frameworkRouter() {
    app.getSystemService(Context.MEDIA_ROUTER_SERVICE)
  }

  @After
  fun disconnect() {
    // Both futures are awaited, then 300 ms of idling lets callbacks they posted run before the
    // receivers are torn down.
    cast?.let { it.disconnect().get(); it.stopDiscovery().get(); idle(300) }
    // The receivers go away and the Cast context (one per process) forgets this test's manager.
    providers.forEach { MediaRouter.getInstance(app).removeProvider(it) }
    receiverSockets.forEach { it.close() }
    // Reads the private static field by reflection; it stays null when no test in this process
    // created the context, and then nothing is cleared.
    val shared = CastContextHolder::class.java.getDeclaredField("shared").apply { isAccessible = true }.get(null) as CastContextHolder?
    shared?.sessionManager?.let { manager ->
      (SessionManager::class.java.getDeclaredField("listeners").apply { isAccessible = true }.get(manager) as MutableList<*>).clear()
    }
  }

  /** TrackPlayer playing a two-track queue, a Chromecast found and connected; returns its receiver. */
  private fun castingChromecast(deviceId: String): Triple<TrackPlayer, CastManager, RemoteMediaClient> {
    val (player, _) = PlayerRig.startPlayer()
    player.setQueue(arrayOf(track("a", wav("a.wav", 4.0)), track("b", wav("b.wav", 4.0, 660.0))), null).get()
    player.play().get()
    // At least 500 ms of local play first, so the handoff has a nonzero position to carry to the
    // receiver.
    idleUntil(10_000) { (player.currentExoPlayer()?.currentPosition ?: 0L) >= 500L }
    val cast = CastManager().also { this.cast = it }
    publishChromecast(deviceId, "Den TV")
    cast.startDiscovery().get()
    // Receiver ids carry a protocol prefix, for example deviceId tv2 gives "chromecast:tv2".
    idleUntil(5_000) { cast.receivers.any { it.id == "chromecast:$deviceId" } }
    cast.connect("chromecast:$deviceId", null).get()
    // After connect, the holder's backend is expected to be a ChromecastSession; any other backend
    // makes this cast throw.
    val session = QueuePlayerHolder.getBackend() as ChromecastSession
    val receiver = session.sdkSession.remoteMediaClient!!
    // The first media status must arrive before tests read the receiver's queue, item or position.
    idleUntil(5_000) { receiver.mediaStatus != null }
    return Triple(player, cast, receiver)
  }

  /** A CastManager discovering, and an AirPlay 2 speaker it found. */
  private fun airPlay2ReceiverFound(name: String, deviceId: String): Pair<CastManager, ServerSocket> {
    // The backend is started before the CastManager exists, as in every AirPlay test here.
    startAirPlayBackend()
    val cast = CastManager().also { this.cast = it }
    cast.startDiscovery().get()
    // The deviceid TXT value becomes the receiver id, giving "airplay:" plus that value.
    val socket = announceAirPlay("_airplay._tcp.", name, mapOf("deviceid" to deviceId, "model" to "AudioAccessory5,1"))
    idleUntil(2_000) { cast.receivers.any { it.id == "airplay:$deviceId" } }
    return cast to socket
  }

  /** Connects to an AirPlay 2 receiver that asks for its PIN, with [pins] tried in turn. */
  private fun pairAirPlay(cast: CastManager, receiverId: String, vararg pins: String): List<Result<Unit>> =
    pins.map { pin ->
      val asked = runCatching { cast.connect(receiverId, null).get() }
      // Each pin needs a fresh connect that must fail with a message naming a PIN; only then does
      // submitPairingPin take the pin. The results come back in the order of pins.
      assertTrue("the receiver asks for a PIN: $asked", asked.exceptionOrNull()?.message?.contains("PIN") == true)
      runCatching { cast.submitPairingPin(pin).get() }
    }

  @Test
  fun discoveryListsChromecastAndAirPlayReceivers() {
    PlayerRig.startPlayer()
    startAirPlayBackend()
    val cast = CastManager().also { this.cast = it }
    // Copy-on-write lists, because callbacks may add entries on other threads while the test reads
    // them.
    val states = CopyOnWriteArrayList<Boolean>()
    val lists = CopyOnWriteArrayList<List<String>>()
    cast.onDiscoveryStateChange { states.add(it.isDiscovering) }
    cast.onReceiversChange { r -> lists.add(r.map { it.id }) }
    cast.configure(CastConfigureOptions("Test Phone", null)).get()

    publishChromecast("tv1", "Living Room TV")
    cast.startDiscovery().get()
    idleUntil(5_000) { lists.any { "chromecast:tv1" in it } }
    announceAirPlay("_airplay._tcp.", "Kitchen", mapOf("deviceid" to "AA:BB:CC:DD:EE:01", "model" to "AudioAccessory5,1", "features" to "0x4A7FFFF7,0x1E"))
    idleUntil(5_000) { cast.receivers.size == 2 }
    println("Cast discovery: states $states, receivers ${cast.receivers.map { "${it.id} ${it.name} ${it.iconHint}" }}")
    assertTrue(cast.isDiscovering)
    // The Chromecast comes first because it was found first.
    assertEquals(listOf("chromecast:tv1", "airplay:AA:BB:CC:DD:EE:01"), cast.receivers.map { it.id })
    announceAirPlay("_airplay._tcp.", "Studio Mac", mapOf("deviceid" to "AA:BB:CC:DD:EE:06", "model" to "MacBookPro18,3"))
    idle(200)
    // Configured with null as the second value, a MacBookPro model is left out of the list.
    assertEquals("a computer stays hidden", 2, cast.receivers.size)
    assertEquals("Kitchen", cast.receivers[1].name)
    assertEquals(CastDeviceKind.TV, cast.receivers[0].iconHint)

    cast.stopDiscovery().get()
    idle(200)
    println("Cast discovery stopped: states $states, receivers ${cast.receivers.size}")
    assertFalse(cast.isDiscovering)
    // Exactly three state events are expected, in this order: false, true, false.
    assertEquals(listOf(false, true, false), states.toList())
    // Stopping discovery empties the receiver list as well.
    assertEquals(0, cast.receivers.size)
  }

  @Test
  fun configurePermissionsPickerAndProtocols() {
    PlayerRig.startPlayer()
    startAirPlayBackend()
    val cast = CastManager().also { this.cast = it }
    // Computers are hidden unless configure says otherwise.
    cast.configure(CastConfigureOptions("Test Phone", false)).get()
    cast.startDiscovery().get()
    announceAirPlay("_airplay._tcp.", "Studio Mac", mapOf("deviceid" to "AA:BB:CC:DD:EE:05", "model" to "MacBookPro18,3"))
    idleUntil(2_000) { cast.receivers.isNotEmpty() }
    // With false as the second configure value, the Mac is listed, unlike the null case in the
    // discovery test.
    assertEquals(listOf("Studio Mac"), cast.receivers.map { it.name })
    val permissionEvents = CopyOnWriteArrayList<CastLocalNetworkPermission>()
    cast.onLocalNetworkPermissionChange { permissionEvents.add(it.state) }
    val asked = cast.requestLocalNetworkPermission().get()
    cast.showSystemPicker().get()
    println("Cast configure: permission $asked / ${cast.localNetworkPermissionState}, events $permissionEvents, protocols ${cast.supportedProtocols.toList()}")
    assertEquals(CastLocalNetworkPermission.GRANTED, asked)
    assertEquals(CastLocalNetworkPermission.GRANTED, cast.localNetworkPermissionState)
    // One GRANTED event is expected, although requestLocalNetworkPermission was called only once
    // and the state never moved off GRANTED afterwards.
    assertEquals(listOf(CastLocalNetworkPermission.GRANTED), permissionEvents.toList())
    assertEquals(listOf(CastProtocol.CHROMECAST, CastProtocol.AIRPLAY), cast.supportedProtocols.toList())
  }

  @Test
  fun audioRouteFollowsTheOutputDevice() {
    PlayerRig.startPlayer()
    val audio = shadowOf(app.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
    audio.setOutputDevices(listOf(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER).build()))
    // Not stored in cast: it neither discovers nor connects, so @After has nothing to end.
    val cast = CastManager()
    val routes = CopyOnWriteArrayList<AudioRoute>()
    cast.onAudioRouteChange { routes.add(it) }
    assertEquals(AudioRouteKind.SPEAKER, cast.currentAudioRoute.kind)

    val headset = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build()
    // The true argument makes the shadow notify registered audio device callbacks, which is how
    // CastManager learns of the change.
    audio.addOutputDevice(headset, true)
    idleUntil(2_000) { routes.isNotEmpty() }
    println("Audio route: now ${cast.currentAudioRoute}, events $routes")
    assertEquals(AudioRouteKind.WIRED, cast.currentAudioRoute.kind)
    // One event for each change is expected, and none when the listener was registered.
    assertEquals(listOf(AudioRouteKind.WIRED), routes.map { it.kind })

    audio.removeOutputDevice(headset, true)
    idleUntil(2_000) { routes.size == 2 }
    assertEquals(AudioRouteKind.SPEAKER, cast.currentAudioRoute.kind)
    assertEquals(listOf(AudioRouteKind.WIRED, AudioRouteKind.SPEAKER), routes.map { it.kind })
  }

  @Test
  fun connectHandsTheQueueToTheChromecastAndTransportFollows() {
    val routes = CopyOnWriteArrayList<CastRoute>()
    val (player, cast, receiver) = castingChromecast("tv2")
    cast.onRouteChange { routes.add(it) }
    val item = receiver.currentItem!!
    val local = player.currentExoPlayer()!!
    val urls = receiver.mediaStatus!!.queueItems.map { it.media!!.contentId }
    println("Chromecast handoff: route ${cast.currentRoute}, item ${item.media?.contentId}, at ${receiver.approximateStreamPosition} ms, state ${receiver.playerState}; local ${local.currentMediaItemIndex} at ${local.currentPosition} ms")
    assertEquals(CastProtocol.CHROMECAST, cast.currentRoute.castProtocol)
    assertEquals("chromecast:tv2", cast.currentRoute.receiverId)
    assertEquals("Den TV", routes.last().name)
    // The receiver should be on whichever track the local engine was playing at handoff.
    assertEquals(if (local.currentMediaItemIndex == 0) "a" else "b", item.media!!.entity)
    // The local files reach the receiver as http URLs that answer with each file's bytes.
    assertTrue(urls.toString(), urls.all { it.startsWith("http://") })
    // fetched maps each URL the receiver requested to the bytes it got back.
    val fetched = (receiver as StandInReceiver).fetched
    assertEquals(listOf("a.wav", "b.wav").map { java.io.File(app.cacheDir, it).readBytes().toList() }, urls.map { fetched[it]?.toList() })
    // A 50 ms margin, since the receiver should start no earlier than where local playback stood.
    assertTrue(receiver.approximateStreamPosition >= local.currentPosition - 50)
    assertEquals(MediaStatus.PLAYER_STATE_PLAYING, receiver.playerState)
    // Once the receiver plays, the local engine must not play as well.
    assertFalse(player.currentExoPlayer()!!.isPlaying)

    player.pause().get()
    idleUntil(2_000) { receiver.isPaused }
    assertTrue(receiver.isPaused)
    player.play().get()
    idleUntil(2_000) { receiver.isPlaying }
    assertTrue(receiver.isPlaying)
    player.skipToPrevious().get()
    idleUntil(2_000) { receiver.currentItem?.media?.entity == "a" }
    assertEquals("a", receiver.currentItem!!.media!!.entity)
    // seekTo takes seconds: 3.0 is 3,000 ms, and the upper bound of 3,900 ms allows for play
    // between the seek and the check.
    player.seekTo(3.0).get()
    idleUntil(2_000) { receiver.approximateStreamPosition >= 3_000L }
    assertTrue(receiver.approximateStreamPosition in 3_000L..3_900L)
    player.skipToNext().get()
    idleUntil(2_000) { receiver.currentItem?.media?.entity == "b" }
    println("Chromecast transport: now ${receiver.currentItem?.media?.entity} at ${receiver.approximateStreamPosition} ms")
    assertEquals("b", receiver.currentItem!!.media!!.entity)
    player.skipToIndex(0.0).get()
    idleUntil(2_000) { receiver.currentItem?.media?.entity == "a" }
    assertEquals("a", receiver.currentItem!!.media!!.entity)
  }

  @Test
  fun routeVolumeReachesTheReceiver() {
    val (_, cast, receiver) = castingChromecast("tv3")
    cast.setRouteVolume(0.4).get()
    // Waits until the value the manager reports matches the request.
    idleUntil(2_000) { cast.routeVolume == 0.4 }
    println("Route volume: receiver ${receiver.mediaStatus?.streamVolume}, routeVolume ${cast.routeVolume}")
    assertEquals(0.4, receiver.mediaStatus!!.streamVolume, 1e-6)
    assertEquals(0.4, cast.routeVolume, 1e-6)
    // 1.7 lies past the top of the range; the test expects the reported volume to end at 1.0.
    cast.setRouteVolume(1.7).get()
    idleUntil(2_000) { cast.routeVolume == 1.0 }
    assertEquals(1.0, cast.routeVolume, 1e-6)
  }

  @Test
  fun disconnectHandsPlaybackBackAtTheReceiversPlace() {
    val (player, cast, receiver) = castingChromecast("tv4")
    // Moves the receiver to track index 1 at 2.5 s, the place the local player must pick up.
    player.skipToNext().get()
    player.seekTo(2.5).get()
    idleUntil(2_000) { receiver.approximateStreamPosition >= 2_500L }
    val routes = CopyOnWriteArrayList<CastRoute>()
    cast.onRouteChange { routes.add(it) }
    cast.disconnect().get()
    val exo = player.currentExoPlayer()!!
    // The local engine must resume on the same item and at least at the receiver's position.
    idleUntil(5_000) { exo.currentMediaItemIndex == 1 && exo.currentPosition >= 2_500L }
    println("Chromecast disconnect: route ${cast.currentRoute.castProtocol}, local index ${exo.currentMediaItemIndex} at ${exo.currentPosition} ms")
    assertEquals(CastProtocol.LOCAL, cast.currentRoute.castProtocol)
    assertEquals(CastProtocol.LOCAL, routes.last().castProtocol)
    assertEquals(null, QueuePlayerHolder.getBackend())
    assertEquals(1, exo.currentMediaItemIndex)
    // Up to 1 s of play is allowed between the handoff and the check.
    assertTrue(exo.currentPosition in 2_500L..3_500L)
  }

  @Test
  fun sessionDiedWhenTheChromecastGoesAway() {
    val (_, cast, _) = castingChromecast("tv5")
    val died = CopyOnWriteArrayList<CastSessionDiedEvent>()
    cast.onSessionDied { died.add(it) }
    // Play services drops the route of a receiver that no longer answers.
    MediaRouter.getInstance(app).removeProvider(providers.removeAt(0))
    idleUntil(3_000) { died.isNotEmpty() }
    println("Chromecast gone: $died, route ${cast.currentRoute.castProtocol}, backend ${QueuePlayerHolder.getBackend()}")
    assertEquals(listOf(CastSessionEndReason.ENDED), died.map { it.reason })
    assertEquals(CastProtocol.LOCAL, cast.currentRoute.castProtocol)
    assertEquals(null, QueuePlayerHolder.getBackend())
    // The route's removal also drops the receiver from the discovered list.
    assertEquals(0, cast.receivers.size)
  }

  @Test
  fun airPlayPinPairing() {
    PlayerRig.startPlayer()
    val (cast, _) = airPlay2ReceiverFound("Bedroom", "AA:BB:CC:DD:EE:02")
    val pin = System.getenv("AIRPLAY2_STUB_PIN")
    // The wrong PIN "0000" goes first, then the right one read from the environment.
    val (wrong, right) = pairAirPlay(cast, "airplay:AA:BB:CC:DD:EE:02", "0000", pin)
    idleUntil(2_000) { cast.currentRoute.castProtocol == CastProtocol.AIRPLAY }
    println("AirPlay pairing: wrong PIN -> ${wrong.exceptionOrNull()?.message}, right PIN -> $right, route ${cast.currentRoute}")
    assertTrue(wrong.exceptionOrNull()?.message?.contains("pair-setup failed") == true)
    assertTrue(right.isSuccess)
    assertEquals("Bedroom", cast.currentRoute.name)
    assertEquals(CastProtocol.AIRPLAY, cast.currentRoute.castProtocol)

    // The key from the pairing lets the next connect in without a PIN.
    cast.disconnect().get()
    // This call throws if a PIN is asked again, which fails the test.
    cast.connect("airplay:AA:BB:CC:DD:EE:02", null).get()
    assertEquals(CastProtocol.AIRPLAY, cast.currentRoute.castProtocol)
  }

  @Test
  fun sessionDiedWhenTheAirPlayReceiverStopsAnswering() {
    PlayerRig.startPlayer()
    val (cast, receiverSocket) = airPlay2ReceiverFound("Office", "AA:BB:CC:DD:EE:03")
    // getOrThrow makes a failed pairing fail the test at this line.
    pairAirPlay(cast, "airplay:AA:BB:CC:DD:EE:03", System.getenv("AIRPLAY2_STUB_PIN")).single().getOrThrow()
    val died = CopyOnWriteArrayList<CastSessionDiedEvent>()
    cast.onSessionDied { died.add(it) }
    // One second with the receiver still answering, to show the session is not dropped without
    // cause.
    idle(1_000)
    assertEquals("a receiver that answers keeps its session", 0, died.size)
    // Once the socket is closed, nothing listens on the port, so the session's feedback requests
    // are refused.
    receiverSocket.close()
    idleUntil(5_000) { died.isNotEmpty() }
    println("AirPlay session died: $died, route ${cast.currentRoute.castProtocol}")
    // The event names the receiver and gives FEEDBACKTIMEOUT as its reason.
    assertEquals(listOf(CastSessionDiedEvent("airplay:AA:BB:CC:DD:EE:03", CastSessionEndReason.FEEDBACKTIMEOUT)), died.toList())
    assertEquals(CastProtocol.LOCAL, cast.currentRoute.castProtocol)
    // The manager's AirPlay session reference is cleared along with the route.
    assertEquals(null, cast.airPlaySession.get())
  }

  @Test
  fun airPlayConnectStreamsThePlayersAudio() {
    val (player, _) = PlayerRig.startPlayer()
    player.setQueue(arrayOf(track("a", stereoWav("a2.wav", 6.0)), track("b", stereoWav("b2.wav", 6.0))), null).get()
    player.play().get()
    idleUntil(10_000) { (player.currentExoPlayer()?.currentPosition ?: 0L) >= 300L }
    startAirPlayBackend()
    val cast = CastManager().also { this.cast = it }
    cast.startDiscovery().get()
    // A RAOP service with no deviceid TXT entry; the test expects the id
    // "airplay:AA:BB:CC:DD:EE:04", built from the part of the name before @ split into pairs.
    announceAirPlay("_raop._tcp.", "AABBCCDDEE04@Porch", mapOf("am" to "AirPort10,115"))
    idleUntil(2_000) { cast.receivers.any { it.id == "airplay:AA:BB:CC:DD:EE:04" } }
    cast.connect("airplay:AA:BB:CC:DD:EE:04", null).get()
    val session = cast.airPlaySession.get() as AirplaySession
    // Counts the bytes the native session has sent so far.
    fun sent() = AirplayJNI.nativeBytesSent(session.handle)
    // 44,100 bytes is a quarter of the 176,400 bytes per second at which stereoWav writes audio.
    idleUntil(5_000) { sent() > 44_100L }
    val engine = player.currentExoPlayer()!!
    println("AirPlay streaming: route ${cast.currentRoute.name}, ${sent()} bytes sent, local engine at ${engine.currentMediaItemIndex}/${engine.currentPosition} ms playing ${engine.isPlaying}")
    assertEquals(CastProtocol.AIRPLAY, cast.currentRoute.castProtocol)
    assertTrue(sent() > 44_100L)

    player.pause().get()
    idle(500)
    // The snapshot is taken after 500 ms, so sends already under way have finished; the next 700
    // ms must add nothing.
    val paused = sent()
    idle(700)
    assertEquals("no audio goes out while paused", paused, sent())
    player.play().get()
    // 88,200 bytes is half a second at the WAV byte rate.
    idleUntil(3_000) { sent() - paused > 88_200L }
    assertTrue(sent() - paused > 88_200L)

    // Disconnected from another thread, as JS calls it, the queue plays on locally.
    Thread { cast.disconnect().get() }.apply { start(); join() }
    // A different engine instance that is playing shows that local playback was rebuilt, rather
    // than the old engine carrying on.
    idleUntil(3_000) { player.currentExoPlayer() !== engine && player.currentExoPlayer()?.isPlaying == true }
    assertEquals(CastProtocol.LOCAL, cast.currentRoute.castProtocol)
    assertTrue(player.currentExoPlayer() !== engine)
    assertTrue(player.currentExoPlayer()!!.isPlaying)
  }
}
