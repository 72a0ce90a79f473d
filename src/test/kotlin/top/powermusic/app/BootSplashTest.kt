/*
 * Robolectric tests that build MainActivity and check the boot splash through SplashController's
 * shared static state. They cover the night splash drawable under a night qualifier, and the
 * removal of SplashLifecycleCallbacks from the application once the activity stops. They also
 * check that RNBootSplash hides detach the view and settle each promise. Tests idle the main
 * looper after setup so queued work has run before splashView is read.
 */
package top.powermusic.app

import android.app.Application
import android.os.Looper
import app.bootstrap.SplashController
import app.bootstrap.SplashLifecycleCallbacks
import app.bootstrap.SplashVisibility
import com.facebook.react.bridge.Promise
import com.facebook.react.runtime.ReactHostImpl
import com.zoontek.rnbootsplash.RNBootSplashModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The boot splash as MainActivity sets it up. */
@RunWith(RobolectricTestRunner::class)
class BootSplashTest {
    @Test
    @Config(qualifiers = "night")
    fun nightModeShowsTheNightSplash() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val background = SplashController.splashView!!.background
        // createdFromResId is the resource the background drawable was loaded from, so this passes
        // only if the night variant was chosen.
        assertEquals(R.drawable.rnbootsplash_screen_night, shadowOf(background).createdFromResId)
    }

    @Test
    fun stoppingMainActivityUnregistersTheSplashCallbacks() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val app = controller.get().application
        // setup registers exactly one splash callback; pause then stop follows Android's order.
        assertEquals(1, splashCallbacks(app).size)
        controller.pause().stop()
        assertTrue(splashCallbacks(app).isEmpty())
    }

    @Test
    fun hideRemovesTheSplashAndSettlesEachWaitingHide() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val splash = SplashController.splashView!!
        val host = (activity.application as MainApplication).reactHost as ReactHostImpl
        val module = host.getNativeModule("RNBootSplash") as RNBootSplashModule
        val settled = mutableListOf<Any?>()
        val promise = object : Promise {
            override fun resolve(value: Any?) { settled.add(value) }
            // Records the resolved value or the reject code, in call order.
            override fun reject(code: String, message: String?) { settled.add(code) }
        }
        module.hide(false, promise)
        // Both hides are queued before the looper runs, so the second arrives while the first is
        // still pending.
        module.hide(true, promise)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(splash.parent)
        assertEquals(SplashVisibility.HIDDEN, SplashController.state)
        // Two trues: each hide resolved once with true and none rejected.
        assertEquals(listOf<Any?>(true, true), settled)
    }

    private fun splashCallbacks(app: Application): List<SplashLifecycleCallbacks> {
        // Reads Application's private list of registered lifecycle callbacks by reflection.
        val field = Application::class.java.getDeclaredField("mActivityLifecycleCallbacks")
        field.isAccessible = true
        return (field.get(app) as List<*>).filterIsInstance<SplashLifecycleCallbacks>()
    }
}
