/*
 * Checks that MainApplication's reactHost is one ReactHostImpl across reads and carries
 * QueuePlayerPackage. It also checks that the host finds native modules by name, returning null
 * for unknown names.
 */
package top.powermusic.app

import com.facebook.react.runtime.ReactHostImpl
import com.jalderix.nitro.queueplayer.QueuePlayerPackage
import com.zoontek.rnbootsplash.RNBootSplashModule
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReactHostTest {
    @Test
    fun hostHoldsTheAppPackagesAndFindsModulesByName() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        val host = app.reactHost as ReactHostImpl
        assertSame(host, app.reactHost)
        assertTrue(host.packages.any { it is QueuePlayerPackage })

        val splash = host.getNativeModule("RNBootSplash")
        assertTrue(splash is RNBootSplashModule)
        // A second lookup gives the same instance, so the module is created once and then reused.
        assertSame(splash, host.getNativeModule("RNBootSplash"))
        // Served by ReactLibraryPackage variants through their module info.
        assertTrue(host.getNativeModule("NitroModules") != null)
        assertTrue(host.getNativeModule("RNCSafeAreaContext") != null)
        // An unknown name yields null rather than an exception.
        assertNull(host.getNativeModule("NoSuchModule"))
    }
}
