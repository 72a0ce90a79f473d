package top.powermusic.app

import android.app.Application
import android.os.Looper
import app.bootstrap.SplashController
import app.bootstrap.SplashLifecycleCallbacks
import org.junit.Assert.assertEquals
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
        assertEquals(R.drawable.rnbootsplash_screen_night, shadowOf(background).createdFromResId)
    }

    @Test
    fun stoppingMainActivityUnregistersTheSplashCallbacks() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val app = controller.get().application
        assertEquals(1, splashCallbacks(app).size)
        controller.pause().stop()
        assertTrue(splashCallbacks(app).isEmpty())
    }

    private fun splashCallbacks(app: Application): List<SplashLifecycleCallbacks> {
        val field = Application::class.java.getDeclaredField("mActivityLifecycleCallbacks")
        field.isAccessible = true
        return (field.get(app) as List<*>).filterIsInstance<SplashLifecycleCallbacks>()
    }
}
