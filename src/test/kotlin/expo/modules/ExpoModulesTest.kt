/*
 * Checks three Expo modules the app links, each reached from the running app. The move-to-back
 * module is taken from the ExpoModulesPackage in the app's React host and called through its
 * function definition. Keep-awake is checked through the window flags of a started MainActivity,
 * and the hostname verifier is checked with a stub TLS session.
 */
package expo.modules

import android.app.Activity
import android.os.Looper
import android.view.WindowManager
import com.facebook.react.runtime.ReactHostImpl
import expo.modules.keepawake.KeepAwakeRunnable
import expo.modules.kotlin.AppContext
import expo.modules.movetoback.ExpoMoveToBackModule
import expo.modules.ssltrust.CertificateHostnameVerifier
import java.lang.reflect.Proxy
import javax.net.ssl.SSLSession
import okhttp3.tls.HeldCertificate
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import top.powermusic.app.MainActivity
import top.powermusic.app.MainApplication

/** The Expo modules the app links, each reached from the program's start. */
@RunWith(RobolectricTestRunner::class)
class ExpoModulesTest {
    private fun startMainActivity(): Activity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun moveToBackMovesTheTaskBackAndDoesNothingWithoutAnActivity() {
        val activity = startMainActivity()
        val app = RuntimeEnvironment.getApplication() as MainApplication
        // single() fails unless the host holds exactly one ExpoModulesPackage.
        val expo = (app.reactHost as ReactHostImpl).packages.filterIsInstance<ExpoModulesPackage>().single()
        // Each call builds fresh modules with an AppContext whose activity lambda returns current,
        // then invokes moveToBack through the module's definition.
        fun moveToBack(current: Activity?) = expo.createModules(AppContext { current })
            .filterIsInstance<ExpoMoveToBackModule>().single()
            .definition().functions.getValue("moveToBack").invoke()

        // With no activity, the task must stay where it is; idling the looper first runs any work
        // the call queued on it.
        moveToBack(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(shadowOf(activity).isTaskMovedToBack)

        moveToBack(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(activity).isTaskMovedToBack)
    }

    @Test
    fun keepAwakeSetsAndClearsKeepScreenOn() {
        val activity = startMainActivity()
        fun keepsScreenOn() =
            activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0

        // As the checks show, 0 sets FLAG_KEEP_SCREEN_ON on the window and 1 clears it.
        KeepAwakeRunnable(activity, 0).run()
        assertTrue(keepsScreenOn())
        KeepAwakeRunnable(activity, 1).run()
        assertFalse(keepsScreenOn())
    }

    @Test
    fun hostnameVerifierAcceptsOnlyTheHostTheCertificateNames() {
        val certificate = HeldCertificate.Builder().addSubjectAlternativeName("music.example.com").build()
        // The stub session answers getPeerCertificates with the held certificate and throws on any
        // other method, so a passing verify() shows the verifier needs nothing else from the
        // session.
        val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SSLSession::class.java)) { _, method, _ ->
            if (method.name == "getPeerCertificates") arrayOf(certificate.certificate)
            else throw UnsupportedOperationException(method.name)
        } as SSLSession

        // Only the name given as the certificate's subject alternative name is accepted.
        assertTrue(CertificateHostnameVerifier().verify("music.example.com", session))
        assertFalse(CertificateHostnameVerifier().verify("other.example.com", session))
    }
}
