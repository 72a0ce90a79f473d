/*
 * Tests the playback service under Robolectric: its lifecycle and headless wake, the media session
 * as a MediaController sees it, the remote-control buttons, notification, sleep timer, now-playing
 * format, media buttons, artwork, task removal and audio focus. Most tests get a TrackPlayer and
 * its service from PlayerRig.startPlayer, drive the player with the calls JS makes, and then poll
 * with idleUntil or idle the main looper so that posted work runs before the assertions. connect
 * routes both session service actions to the service that already exists, so the controller joins
 * that instance and not a new one. Remote-control settings outlive a service, so tests that change
 * them set TRACK mode back before they finish.
 */
package com.jalderix.nitro.queueplayer

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSessionService
import androidx.media3.session.SessionToken
import com.facebook.react.runtime.ReactHostImpl
import com.jalderix.nitro.queueplayer.PlayerRig.get
import com.jalderix.nitro.queueplayer.PlayerRig.idleUntil
import com.jalderix.nitro.queueplayer.PlayerRig.silentWav
import com.jalderix.nitro.queueplayer.PlayerRig.track
import com.jalderix.nitro.queueplayer.PlayerRig.wav
import com.facebook.react.uimanager.B_2
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import top.powermusic.app.MainApplication

/** The service as Android starts it: created, woken for a headless task, destroyed. */
@RunWith(RobolectricTestRunner::class)
class PlaybackServiceTest {
  @Test
  fun serviceStartsAndWakesTheHeadlessTask() {
    // create runs onCreate, which must set the static instance, the media session and the remote
    // command handler.
    val controller = Robolectric.buildService(PlaybackService::class.java).create()
    val service = controller.get()
    assertSame(service, PlaybackService.instance)
    assertNotNull(service.mediaSession)
    assertNotNull(service.remoteCommandHandler)
    println("Service: session ${service.mediaSession!!.id} player ${service.mediaSession!!.player.javaClass.simpleName}")
    // A HEADLESS_WAKE start that carries a wakePackage extra.
    val intent = Intent(service, PlaybackService::class.java).setAction("com.jalderix.nitro.queueplayer.HEADLESS_WAKE").putExtra("wakePackage", "com.google.android.projection.gearhead")
    val r = service.onStartCommand(intent, 0, 1)
    // START_REDELIVER_INTENT means the wake was accepted. Refused wakes return something else, as
    // checked later in this test and in wakeIsSkippedWhileReactShowsAnActivity.
    assertEquals(android.app.Service.START_REDELIVER_INTENT, r)
    assertTrue(service.started)
    // The host starts on its executor; the wake task is then posted to the main thread.
    val host = (RuntimeEnvironment.getApplication() as MainApplication).reactHost as ReactHostImpl
    // Polls in 10 ms steps for up to 5 s. Each step idles the main looper, so the wake task posted
    // there can run, and then sleeps, so the host's own thread can progress.
    var waited = 0
    while (service.listeners.isEmpty() && waited < 5000) {
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(10)
      waited += 10
    }
    assertNotNull(host.c())
    val queue = B_2.s(host.c()!!)
    println("Service: listeners=${service.listeners} registered=${queue.eventListeners.contains(service)} counter=${queue.counter.get()}")
    // The service must be registered among the host's event listeners, so it hears when a tracked
    // id is removed.
    assertTrue(queue.eventListeners.contains(service))
    // Exactly one tracked id, 1, for the single accepted wake.
    assertEquals(setOf(1), service.listeners.toSet())
    // A second wake starts nothing.
    assertNotEquals(android.app.Service.START_REDELIVER_INTENT, service.onStartCommand(intent, 0, 2))
    // A media button sent to the service plays; unplugged headphones pause.
    val player = service.mediaSession!!.player
    // Key event times use uptime, the clock KeyEvent expects.
    val t = android.os.SystemClock.uptimeMillis()
    service.onStartCommand(Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, android.view.KeyEvent(t, t, android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_MEDIA_PLAY, 0)), 0, 3)
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue(player.playWhenReady)
    // The noisy broadcast stands for headphones being unplugged.
    service.sendBroadcast(Intent(android.media.AudioManager.ACTION_AUDIO_BECOMING_NOISY))
    shadowOf(Looper.getMainLooper()).idle()
    assertFalse(player.playWhenReady)
    println("Service: media button played, noisy audio paused")
    // The host tells the task's listeners it finished; with no items the idle service stops itself 5 s later.
    queue.eventListeners.forEach { it.onTrackedIdRemoved(1) }
    // At 4.9 s the service has not stopped and at 5.1 s it has, which brackets the 5-second delay.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(4_900))
    assertFalse(shadowOf(service).isStoppedBySelf)
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
    println("Service: task finished, listeners=${service.listeners}, stopped itself after 5 s: ${shadowOf(service).isStoppedBySelf}")
    assertTrue(shadowOf(service).isStoppedBySelf)
    controller.destroy()
    // Destroying the service clears the static instance.
    assertNull(PlaybackService.instance)
  }

  /** A controller joined by the service's SessionToken, as a lock screen or Auto joins it. */
  private fun connect(service: PlaybackService): MediaController {
    val app = RuntimeEnvironment.getApplication()
    val component = ComponentName(app, PlaybackService::class.java)
    // Robolectric has no real service binding, so for each action the service's own binder is
    // registered. A bind for either action then reaches this service.
    for (action in listOf(MediaSessionService.SERVICE_INTERFACE, MediaLibraryService.SERVICE_INTERFACE)) {
      val intent = Intent(action).setComponent(component)
      shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, service.onBind(intent))
    }
    val future = MediaController.Builder(app, SessionToken(app, component)).buildAsync()
    // buildAsync finishes through work on the main looper, so it is idled until the future is
    // done.
    idleUntil(10_000) { future.isDone }
    return future.get()
  }

  @Test
  fun controllerSeesTheQueueAndDrivesThePlayer() {
    val (player, service) = PlayerRig.startPlayer()
    player.setQueue(arrayOf(track("a", wav("a.wav", 30.0)), track("b", wav("b.wav", 2.0))), null).get()
    // INTERVAL mode with 5 s forward and 2 s back, which sets the steps of seekForward and
    // seekBack below.
    player.setRemoteControls(RemoteControlOptions(RemoteSkipMode.INTERVAL, 5.0, 2.0)).get()
    val controller = connect(service)
    idleUntil(5_000) { controller.mediaItemCount == 2 }
    println("Session: controller sees ${(0 until controller.mediaItemCount).map { controller.getMediaItemAt(it).mediaId }}")
    assertEquals(listOf("a", "b"), (0 until controller.mediaItemCount).map { controller.getMediaItemAt(it).mediaId })
    val states = java.util.concurrent.CopyOnWriteArrayList<Pair<PlayerState, StateChangeReason>>()
    player.onStateChange { state, reason -> states.add(state to reason) }
    val exo = service.getPlayer()
    // JS plays and pauses (the user's); the controller's play is told to JS as the system's.
    player.play().get()
    idleUntil(10_000) { exo.isPlaying }
    player.pause().get()
    // States are cleared after JS's pause, so the first PLAYING recorded next comes from the
    // controller.
    idleUntil(5_000) { states.lastOrNull()?.first == PlayerState.PAUSED }
    states.clear()
    controller.play()
    idleUntil(10_000) { exo.isPlaying && states.any { it.first == PlayerState.PLAYING } }
    assertTrue(exo.isPlaying)
    println("Session: states after the controller's play $states")
    // A play from the controller reaches JS with reason SYSTEM, not as the user's.
    assertEquals(PlayerState.PLAYING to StateChangeReason.SYSTEM, states.first { it.first == PlayerState.PLAYING })
    controller.pause()
    idleUntil(5_000) { !exo.playWhenReady }
    assertFalse(exo.playWhenReady)
    controller.seekTo(10_000)
    // The range allows for playback moving on by a little after the seek.
    idleUntil(5_000) { exo.currentPosition in 10_000..10_500 }
    controller.seekForward()
    idleUntil(5_000) { exo.currentPosition >= 15_000 }
    println("Session: after seekTo(10 s) + seekForward position ${exo.currentPosition} (increment ${controller.seekForwardIncrement})")
    // 10 s plus the 5 s forward step gives 15 s, within 300 ms.
    assertEquals(15_000.0, exo.currentPosition.toDouble(), 300.0)
    controller.seekBack()
    idleUntil(5_000) { exo.currentPosition < 14_000 }
    // 15 s minus the 2 s back step gives 13 s.
    assertEquals(13_000.0, exo.currentPosition.toDouble(), 300.0)
    controller.seekToNextMediaItem()
    idleUntil(5_000) { player.currentTrackIndex == 1.0 }
    println("Session: next -> index ${player.currentTrackIndex}, exo ${exo.currentMediaItemIndex}")
    assertEquals(1.0, player.currentTrackIndex, 0.0)
    controller.seekToPreviousMediaItem()
    idleUntil(5_000) { player.currentTrackIndex == 0.0 }
    assertEquals(0.0, player.currentTrackIndex, 0.0)
    // A service created later reads these settings, so the defaults are put back for the tests
    // that follow.
    player.setRemoteControls(RemoteControlOptions(RemoteSkipMode.TRACK, 15.0, 15.0)).get() // the process keeps them
    controller.release()
    player.destroy().get()
  }

  @Test
  fun remoteControlsSwitchTheButtons() {
    val (player, service) = PlayerRig.startPlayer()
    val controller = connect(service)
    fun buttons() = controller.mediaButtonPreferences.map { "${it.playerCommand}:${it.displayName}" }
    val res = service.resources
    // The default TRACK mode shows previous and next, labelled from string resources.
    assertEquals(listOf("${Player.COMMAND_SEEK_TO_PREVIOUS}:${res.getString(R.string.notification_skip_previous)}", "${Player.COMMAND_SEEK_TO_NEXT}:${res.getString(R.string.notification_skip_next)}"), buttons())
    player.setRemoteControls(RemoteControlOptions(RemoteSkipMode.INTERVAL, 30.0, 10.0)).get()
    // The button change reaches the controller asynchronously, so the test waits for the first
    // button to switch.
    idleUntil(5_000) { controller.mediaButtonPreferences.first().playerCommand == Player.COMMAND_SEEK_BACK }
    println("Remote: interval buttons ${buttons()}, read back ${player.remoteControls}")
    assertEquals(listOf("${Player.COMMAND_SEEK_BACK}:${res.getString(R.string.notification_seek_back)}", "${Player.COMMAND_SEEK_FORWARD}:${res.getString(R.string.notification_seek_forward)}"), buttons())
    assertEquals(RemoteControlOptions(RemoteSkipMode.INTERVAL, 30.0, 10.0), player.remoteControls)
    // Seconds become milliseconds: the first value, 30.0, sets the forward step and the second,
    // 10.0, the rewind step.
    assertEquals(30_000L, service.playerWrapper!!.forwardSeekMs)
    assertEquals(10_000L, service.playerWrapper!!.rewindSeekMs)
    // A service that Android creates again starts with the buttons and increments the app set.
    val reborn = Robolectric.buildService(PlaybackService::class.java).create()
    println("Remote: a new service starts with ${reborn.get().skipMode}, forward ${reborn.get().playerWrapper!!.forwardSeekMs} ms")
    assertEquals(RemoteSkipMode.INTERVAL, reborn.get().skipMode)
    assertEquals(30_000L, reborn.get().playerWrapper!!.forwardSeekMs)
    assertEquals(10_000L, reborn.get().playerWrapper!!.rewindSeekMs)
    reborn.destroy()
    // TRACK mode is set back so later tests start with previous and next buttons.
    player.setRemoteControls(RemoteControlOptions(RemoteSkipMode.TRACK, 15.0, 15.0)).get()
    idleUntil(5_000) { controller.mediaButtonPreferences.first().playerCommand == Player.COMMAND_SEEK_TO_PREVIOUS }
    assertEquals(Player.COMMAND_SEEK_TO_PREVIOUS, controller.mediaButtonPreferences.first().playerCommand)
    assertEquals(RemoteSkipMode.TRACK, player.remoteControls.skipMode)
    controller.release()
    player.destroy().get()
  }

  @Test
  fun notificationIsPostedOnItsChannel() {
    val (player, service) = PlayerRig.startPlayer()
    player.setQueue(arrayOf(track("a", wav("n.wav", 30.0)), track("b", wav("n2.wav", 2.0))), null).get()
    player.play().get()
    val nm = shadowOf(service.getSystemService(android.app.NotificationManager::class.java))
    idleUntil(10_000) { nm.allNotifications.isNotEmpty() }
    // Exactly one channel with CHANNEL_ID must exist. Its name and description come from
    // resources, and its importance is LOW.
    val channel = nm.notificationChannels.single { (it as android.app.NotificationChannel).id == PlaybackService.CHANNEL_ID } as android.app.NotificationChannel
    val n = nm.allNotifications.single()
    println("Notification: channel '${channel.name}' (${channel.importance}) '${channel.description}', actions ${n.actions?.map { it.title }}")
    assertEquals(service.getString(R.string.notification_channel_name), channel.name)
    assertEquals(service.getString(R.string.notification_channel_description), channel.description)
    assertEquals(android.app.NotificationManager.IMPORTANCE_LOW, channel.importance)
    assertEquals(PlaybackService.CHANNEL_ID, n.channelId)
    // The notification's actions must include skip-next, labelled with the same resource string.
    val titles = n.actions.map { it.title.toString() }
    assertTrue(titles.contains(service.getString(R.string.notification_skip_next)))
    player.destroy().get()
  }

  /** A silent mono 8 kHz WAV of [seconds], written as a header and a sparse data part. */
  @Test
  fun sleepTimerPausesAndClears() {
    val (player, service) = PlayerRig.startPlayer()
    val seen = java.util.concurrent.CopyOnWriteArrayList<SleepTimerState>()
    player.onSleepTimerChange { seen.add(it) }
    // A one-hour silent track leaves far more than a minute after the timer is set.
    player.setQueue(arrayOf(track("long", silentWav("long.wav", 3600)), track("b", wav("b.wav", 2.0))), null).get()
    player.play().get()
    val exo = service.getPlayer()
    idleUntil(10_000) { exo.isPlaying }
    // A duration timer with more than a minute of the track left pauses when it runs out.
    println("Sleep: set at ${exo.currentPosition}/${exo.duration} ms, clock ${System.currentTimeMillis()}")
    // A 1-second duration timer, which is active and not end-of-track right away.
    player.setSleepTimer(1.0).get()
    assertTrue(player.sleepTimer.active)
    assertFalse(player.sleepTimer.endOfTrack)
    idleUntil(10_000) { !exo.playWhenReady }
    println("Sleep: paused at ${exo.currentPosition}/${exo.duration} ms, clock ${System.currentTimeMillis()}")
    println("Sleep: after 1 s playWhenReady=${exo.playWhenReady} state=${player.state} timer=${player.sleepTimer} events=$seen")
    assertFalse(exo.playWhenReady)
    assertFalse(player.sleepTimer.active)
    // Cleared before it runs out: inactive, playback goes on.
    player.play().get()
    // A 600 s timer cleared at once: it must end inactive, and playback keeps going.
    player.setSleepTimer(600.0).get()
    player.clearSleepTimer().get()
    assertFalse(player.sleepTimer.active)
    // To the end of the track: near the end it pauses as the track ends.
    player.seekTo(3596.0).get()
    player.setSleepTimerToTrackEnd().get()
    assertTrue(player.sleepTimer.endOfTrack)
    idleUntil(15_000) { !exo.playWhenReady }
    println("Sleep: to track end paused at index ${player.currentTrackIndex} position ${exo.currentPosition}, events=${seen.map { "${it.active}/${it.endOfTrack}" }}")
    assertFalse(exo.playWhenReady)
    assertFalse(player.sleepTimer.active)
    // Pairs of active and endOfTrack in order. After the leading inactive state come the 1 s timer
    // set and run out, the 600 s timer set and cleared, and then the end-of-track timer. That last
    // timer is reported once as active without endOfTrack before it ends inactive.
    assertEquals(listOf(false to false, true to false, false to false, true to false, false to false, true to true, true to false, false to false), seen.map { it.active to it.endOfTrack })
    player.destroy().get()
  }

  @Test
  fun nowPlayingFormatDescribesTheAudio() {
    val (player, service) = PlayerRig.startPlayer()
    val seen = java.util.concurrent.CopyOnWriteArrayList<Variant_NullType_NowPlayingFormat?>()
    player.onNowPlayingFormatChange { seen.add(it) }
    // Before any track, the format is the null variant (First); it becomes Second once audio is
    // playing.
    assertTrue(player.nowPlayingFormat is Variant_NullType_NowPlayingFormat.First)
    player.setQueue(arrayOf(track("a", wav("f.wav", 5.0))), null).get()
    player.play().get()
    idleUntil(10_000) { player.nowPlayingFormat is Variant_NullType_NowPlayingFormat.Second }
    println("NowPlaying: exo format ${service.getPlayer().audioFormat} tracks ${service.getPlayer().currentTracks.groups.map { it.getTrackFormat(0) }}")
    val format = (player.nowPlayingFormat as Variant_NullType_NowPlayingFormat.Second).value
    println("NowPlaying: $format; events ${seen.size}")
    assertEquals(AudioContainer.WAV, format.container)
    // 44,100 Hz mono are the rate and channel count of the test WAV.
    assertEquals(Variant_NullType_Double.create(44_100.0), format.sampleRate)
    assertEquals(Variant_NullType_Double.create(1.0), format.channelCount)
    // The last change event must equal the current value, so listeners end in step with the
    // getter.
    assertEquals(player.nowPlayingFormat, seen.last())
    player.destroy().get()
  }

  @Test
  fun mediaButtonIsHandledOnce() {
    val (player, service) = PlayerRig.startPlayer()
    player.setQueue(arrayOf(track("a", wav("k.wav", 30.0))), null).get()
    val exo = service.getPlayer()
    // The press is only sent once the player is READY.
    idleUntil(5_000) { exo.playbackState == androidx.media3.common.Player.STATE_READY }
    // One play/pause press reaches the handler as the service's broadcast and again as the session's key event.
    fun press(at: Long) {
      service.onStartCommand(Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, android.view.KeyEvent(at, at, android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, 0)), 0, 5)
      shadowOf(Looper.getMainLooper()).idle()
    }
    val t = android.os.SystemClock.uptimeMillis()
    // One press leaves playWhenReady true, so its two deliveries toggle playback once, not twice.
    press(t)
    println("MediaButton: one press, playWhenReady=${exo.playWhenReady} last ${service.remoteCommandHandler!!.lastHandled}")
    assertTrue(exo.playWhenReady)
    // A later press toggles back.
    press(t + 1_000)
    assertFalse(exo.playWhenReady)
    player.destroy().get()
  }

  @Test
  fun artworkIsServedAndThePlaceholderStandsIn() {
    val (player, service) = PlayerRig.startPlayer()
    val app = RuntimeEnvironment.getApplication()
    val cover = java.io.File(app.cacheDir, "cover.png")
    // An 8 by 4 PNG written to the cache directory as the cover.
    cover.outputStream().use { android.graphics.Bitmap.createBitmap(8, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    val song = wav("art.wav", 5.0)
    // Track a gets the cover's file path as artworkUrl; track b, with the same song, has none.
    player.setQueue(arrayOf(track("a", song).copy(artworkUrl = cover.absolutePath), track("b", song)), null).get()
    val controller = connect(service)
    idleUntil(5_000) { controller.mediaItemCount == 2 }
    val withArt = controller.getMediaItemAt(0).mediaMetadata
    val without = controller.getMediaItemAt(1).mediaMetadata
    println("Artwork: track a ${withArt.artworkUri}, track b ${without.artworkUri}")
    // The cover file is served by its content URI; a track without one gets the bundled placeholder.
    assertEquals(ArtworkContentProvider.AUTHORITY, withArt.artworkUri!!.authority)
    assertArrayEquals(cover.readBytes(), app.contentResolver.openInputStream(withArt.artworkUri!!)!!.use { it.readBytes() })
    val placeholder = app.resources.openRawResource(R.raw.rnqp_placeholder).use { it.readBytes() }
    // The URI for b returns exactly the bytes of the bundled placeholder resource.
    assertArrayEquals(placeholder, app.contentResolver.openInputStream(without.artworkUri!!)!!.use { it.readBytes() })
    // The session's bitmap loader gives the cover, and the placeholder where the artwork can't be had.
    val loader = service.mediaSession!!.bitmapLoader
    // Each load completes through the looper, so it is idled until done before get.
    fun <T> com.google.common.util.concurrent.ListenableFuture<T>.await(): T { idleUntil(5_000) { isDone }; return get() }
    val loaded = loader.loadBitmapFromMetadata(withArt)!!.await()
    // A provider path with no file behind it, to exercise the fallback.
    val missing = loader.loadBitmap(android.net.Uri.parse("content://${ArtworkContentProvider.AUTHORITY}/missing")).await()
    val none = loader.loadBitmapFromMetadata(androidx.media3.common.MediaMetadata.EMPTY)!!.await()
    println("Artwork: loaded ${loaded.width}x${loaded.height}, missing ${missing.width}x${missing.height}, none ${none.width}x${none.height}")
    assertEquals(8 to 4, loaded.width to loaded.height)
    // Both the missing path and empty metadata come back as the 16 by 16 placeholder; only a real
    // cover keeps its own 8 by 4 size.
    assertEquals(16 to 16, missing.width to missing.height)
    assertEquals(16 to 16, none.width to none.height)
    controller.release()
    player.destroy().get()
  }

  @Test
  fun taskRemovalStopsPlaybackAndTheService() {
    val (player, service) = PlayerRig.startPlayer()
    player.setQueue(arrayOf(track("a", wav("tr.wav", 30.0))), null).get()
    player.play().get()
    val exo = service.getPlayer()
    idleUntil(10_000) { exo.isPlaying }
    service.onTaskRemoved(Intent())
    // The stop runs through posted work, so the main looper is idled before the checks.
    shadowOf(Looper.getMainLooper()).idle()
    println("TaskRemoved: state ${exo.playbackState} playing=${exo.isPlaying} stoppedBySelf=${shadowOf(service).isStoppedBySelf} foreground=${shadowOf(service).isForegroundStopped}")
    assertFalse(exo.isPlaying)
    // Removing the task leaves the player IDLE, not just paused, and the service stops itself.
    assertEquals(androidx.media3.common.Player.STATE_IDLE, exo.playbackState)
    assertTrue(shadowOf(service).isStoppedBySelf)
    player.destroy().get()
  }

  @Test
  fun wakeIsSkippedWhileReactShowsAnActivity() {
    val service = Robolectric.buildService(PlaybackService::class.java).create().get()
    // React's host, started, shows an activity (what the host records when its activity resumes).
    val host = (RuntimeEnvironment.getApplication() as MainApplication).reactHost as ReactHostImpl
    // Starting the host and giving it a resumed activity is what the wake check sees as React
    // showing an activity.
    host.start().currentActivity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
    val intent = Intent(service, PlaybackService::class.java).setAction("com.jalderix.nitro.queueplayer.HEADLESS_WAKE")
    val r = service.onStartCommand(intent, 0, 1)
    println("Service: wake with a live React activity returned $r, started=${service.started}")
    // The wake is refused, and the service is not marked as started.
    assertNotEquals(android.app.Service.START_REDELIVER_INTENT, r)
    assertFalse(service.started)
  }

  @Test
  fun audioFocusChangesReachTheApp() {
    val (player, service) = PlayerRig.startPlayer()
    val errors = java.util.concurrent.CopyOnWriteArrayList<String>()
    // Audio focus changes reach JS through onError; only nativeDomain is kept here.
    player.onError { errors.add(it.nativeDomain) }
    player.setQueue(arrayOf(track("a", wav("focus.wav", 30.0))), null).get()
    player.play().get()
    val exo = service.getPlayer()
    idleUntil(10_000) { exo.isPlaying }
    // Another app takes the focus for a moment, gives it back, then takes it for good.
    val focus = shadowOf(service.getSystemService(android.media.AudioManager::class.java)).lastAudioFocusRequest.listener
    focus.onAudioFocusChange(android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
    idleUntil(2_000) { errors.size == 1 }
    focus.onAudioFocusChange(android.media.AudioManager.AUDIOFOCUS_GAIN)
    idleUntil(2_000) { errors.size == 2 }
    focus.onAudioFocusChange(android.media.AudioManager.AUDIOFOCUS_LOSS)
    idleUntil(2_000) { errors.size == 3 }
    println("AudioFocus: errors told to JS $errors, playWhenReady=${exo.playWhenReady}")
    assertEquals(listOf("AUDIO_FOCUS_LOSS_TRANSIENT", "AUDIO_FOCUS_GAIN", "AUDIO_FOCUS_LOSS_PERMANENT"), errors)
    // After the permanent loss, playback stays paused.
    assertFalse(exo.playWhenReady)
    player.destroy().get()
  }
}
