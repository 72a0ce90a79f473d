package com.jalderix.nitro.queueplayer

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.media3.session.MediaController
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSessionService
import androidx.media3.session.SessionToken
import com.facebook.react.runtime.ReactHostImpl
import com.jalderix.nitro.queueplayer.PlayerRig.get
import com.jalderix.nitro.queueplayer.PlayerRig.idleUntil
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
    val controller = Robolectric.buildService(PlaybackService::class.java).create()
    val service = controller.get()
    assertSame(service, PlaybackService.instance)
    assertNotNull(service.mediaSession)
    assertNotNull(service.remoteCommandHandler)
    println("Service: session ${service.mediaSession!!.id} player ${service.mediaSession!!.player.javaClass.simpleName}")
    val intent = Intent(service, PlaybackService::class.java).setAction("com.jalderix.nitro.queueplayer.HEADLESS_WAKE").putExtra("wakePackage", "com.google.android.projection.gearhead")
    val r = service.onStartCommand(intent, 0, 1)
    assertEquals(android.app.Service.START_REDELIVER_INTENT, r)
    assertTrue(service.started)
    // The host starts on its executor; the wake task is then posted to the main thread.
    val host = (RuntimeEnvironment.getApplication() as MainApplication).reactHost as ReactHostImpl
    var waited = 0
    while (service.listeners.isEmpty() && waited < 5000) {
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(10)
      waited += 10
    }
    assertNotNull(host.c())
    val queue = B_2.s(host.c()!!)
    println("Service: listeners=${service.listeners} registered=${queue.eventListeners.contains(service)} counter=${queue.counter.get()}")
    assertTrue(queue.eventListeners.contains(service))
    assertEquals(setOf(1), service.listeners.toSet())
    // A second wake starts nothing.
    assertNotEquals(android.app.Service.START_REDELIVER_INTENT, service.onStartCommand(intent, 0, 2))
    // A media button sent to the service plays; unplugged headphones pause.
    val player = service.mediaSession!!.player
    val t = android.os.SystemClock.uptimeMillis()
    service.onStartCommand(Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, android.view.KeyEvent(t, t, android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_MEDIA_PLAY, 0)), 0, 3)
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue(player.playWhenReady)
    service.sendBroadcast(Intent(android.media.AudioManager.ACTION_AUDIO_BECOMING_NOISY))
    shadowOf(Looper.getMainLooper()).idle()
    assertFalse(player.playWhenReady)
    println("Service: media button played, noisy audio paused")
    service.onTrackedIdRemoved(1)
    controller.destroy()
    assertNull(PlaybackService.instance)
  }

  /** A controller joined by the service's SessionToken, as a lock screen or Auto joins it. */
  private fun connect(service: PlaybackService): MediaController {
    val app = RuntimeEnvironment.getApplication()
    val component = ComponentName(app, PlaybackService::class.java)
    for (action in listOf(MediaSessionService.SERVICE_INTERFACE, MediaLibraryService.SERVICE_INTERFACE)) {
      val intent = Intent(action).setComponent(component)
      shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, service.onBind(intent))
    }
    val future = MediaController.Builder(app, SessionToken(app, component)).buildAsync()
    idleUntil(10_000) { future.isDone }
    return future.get()
  }

  @Test
  fun controllerSeesTheQueueAndDrivesThePlayer() {
    val (player, service) = PlayerRig.startPlayer()
    player.setQueue(arrayOf(track("a", wav("a.wav", 30.0)), track("b", wav("b.wav", 2.0))), null).get()
    player.setRemoteControls(RemoteControlOptions(RemoteSkipMode.INTERVAL, 5.0, 2.0)).get()
    val controller = connect(service)
    idleUntil(5_000) { controller.mediaItemCount == 2 }
    println("Session: controller sees ${(0 until controller.mediaItemCount).map { controller.getMediaItemAt(it).mediaId }}")
    assertEquals(listOf("a", "b"), (0 until controller.mediaItemCount).map { controller.getMediaItemAt(it).mediaId })
    val exo = service.getPlayer()
    controller.play()
    idleUntil(10_000) { exo.isPlaying }
    assertTrue(exo.isPlaying)
    controller.pause()
    idleUntil(5_000) { !exo.playWhenReady }
    assertFalse(exo.playWhenReady)
    controller.seekTo(10_000)
    idleUntil(5_000) { exo.currentPosition in 10_000..10_500 }
    controller.seekForward()
    idleUntil(5_000) { exo.currentPosition >= 15_000 }
    println("Session: after seekTo(10 s) + seekForward position ${exo.currentPosition} (increment ${controller.seekForwardIncrement})")
    assertEquals(15_000.0, exo.currentPosition.toDouble(), 300.0)
    controller.seekBack()
    idleUntil(5_000) { exo.currentPosition < 14_000 }
    assertEquals(13_000.0, exo.currentPosition.toDouble(), 300.0)
    controller.seekToNextMediaItem()
    idleUntil(5_000) { player.currentTrackIndex == 1.0 }
    println("Session: next -> index ${player.currentTrackIndex}, exo ${exo.currentMediaItemIndex}")
    assertEquals(1.0, player.currentTrackIndex, 0.0)
    controller.seekToPreviousMediaItem()
    idleUntil(5_000) { player.currentTrackIndex == 0.0 }
    assertEquals(0.0, player.currentTrackIndex, 0.0)
    controller.release()
    player.destroy().get()
  }
}
