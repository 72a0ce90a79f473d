package com.jalderix.nitro.queueplayer

import android.content.Intent
import android.os.Looper
import com.facebook.react.runtime.ReactHostImpl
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
}
