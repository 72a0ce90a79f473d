/*
 * Robolectric test that walks the program's start in order: the application is MainApplication,
 * and MainActivity resumes with the splash attached. PlaybackService then starts and publishes
 * itself as its shared instance. A player built on that service takes and returns a one-track
 * queue. Each step prints a line, so the output traces how far the start got.
 */
package top.powermusic.app

import android.os.Looper
import android.view.ViewGroup
import app.bootstrap.SplashController
import app.bootstrap.SplashVisibility
import com.jalderix.nitro.queueplayer.PlaybackService
import com.jalderix.nitro.queueplayer.PlayerRig
import com.jalderix.nitro.queueplayer.PlayerRig.get
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The program's start, as Android runs it: the application, the launcher activity, the playback service. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun applicationStartsAndMainActivityResumesWithTheSplash() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MainApplication)
        println("Started: ${app.javaClass.name} created")

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isResumed)
        println("Started: ${activity.javaClass.name} resumed")

        val splash = SplashController.splashView!!
        // The splash is a direct child of the window's decor view.
        assertSame(activity.window.decorView, splash.parent as ViewGroup)
        assertEquals(SplashVisibility.VISIBLE, SplashController.state)
        println("Started: boot splash ${SplashController.state}")

        // create then startCommand with flags 0 and start id 1 mirror how Android starts a
        // service.
        val service = Robolectric.buildService(PlaybackService::class.java).create().startCommand(0, 1).get()
        assertSame(service, PlaybackService.instance)
        println("Started: ${service.javaClass.name} running")

        // The JS side's first steps: a TrackPlayer bound to the running service, configured, given a queue.
        val (player, _) = PlayerRig.startPlayer(service = service)
        // get() waits for the asynchronous setQueue to finish, so the next read sees the new
        // queue.
        player.setQueue(arrayOf(PlayerRig.track("start", PlayerRig.wav("start.wav", 1.0))), null).get()
        val queue = player.queue.get()
        assertEquals(listOf("start"), queue.map { it.id })
        // Only the file name after the last slash of each URL is printed.
        println("Started: TrackPlayer configured, queue ${queue.map { "${it.id} (${it.url.substringAfterLast('/')})" }}")
        // Waits for destroy to finish before the test ends.
        player.destroy().get()
    }
}
