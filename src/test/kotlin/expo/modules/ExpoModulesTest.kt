package expo.modules

import android.app.Activity
import android.app.NotificationManager
import android.os.Looper
import android.view.WindowManager
import com.facebook.react.runtime.ReactHostImpl
import expo.modules.keepawake.KeepAwakeRunnable
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record
import expo.modules.kotlin.records.Required
import expo.modules.movetoback.ExpoMoveToBackModule
import expo.modules.notifications.notifications.categories.NotificationActionRecord
import expo.modules.notifications.notifications.channels.AndroidXNotificationsChannelsProvider
import expo.modules.notifications.notifications.channels.NotificationChannelGroupManagerModule
import expo.modules.notifications.notifications.channels.NotificationChannelManagerModule
import expo.modules.ssltrust.CertificateHostnameVerifier
import java.lang.reflect.Proxy
import javax.net.ssl.SSLSession
import okhttp3.tls.HeldCertificate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
        val expo = (app.reactHost as ReactHostImpl).packages.filterIsInstance<ExpoModulesPackage>().single()
        fun moveToBack(current: Activity?) = expo.createModules(AppContext { current })
            .filterIsInstance<ExpoMoveToBackModule>().single()
            .definition().functions.getValue("moveToBack").invoke()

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

        KeepAwakeRunnable(activity, 0).run()
        assertTrue(keepsScreenOn())
        KeepAwakeRunnable(activity, 1).run()
        assertFalse(keepsScreenOn())
    }

    @Test
    fun hostnameVerifierAcceptsOnlyTheHostTheCertificateNames() {
        val certificate = HeldCertificate.Builder().addSubjectAlternativeName("music.example.com").build()
        val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SSLSession::class.java)) { _, method, _ ->
            if (method.name == "getPeerCertificates") arrayOf(certificate.certificate)
            else throw UnsupportedOperationException(method.name)
        } as SSLSession

        assertTrue(CertificateHostnameVerifier().verify("music.example.com", session))
        assertFalse(CertificateHostnameVerifier().verify("other.example.com", session))
    }

    @Test
    fun channelsAndGroupsAreCreatedAndReadThroughTheInvokers() {
        val app = RuntimeEnvironment.getApplication()
        val provider = AndroidXNotificationsChannelsProvider(app)
        val groups = NotificationChannelGroupManagerModule(provider)
        val channels = NotificationChannelManagerModule(provider)

        groups.groupManager.createNotificationChannelGroup("playback", "Playback")
        channels.channelManager.createNotificationChannel("player", "Player", NotificationManager.IMPORTANCE_LOW, "playback")

        val channel = groups.channelManager.getNotificationChannel("player")!!
        assertEquals("Player", channel.name)
        assertEquals("playback", channel.group)
        assertEquals("Playback", channels.groupManager.getNotificationChannelGroup("playback")!!.name)
        assertEquals(channel, app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("player"))
    }

    @Test
    fun actionRecordTakesACategoryActionWithAndWithoutTextInput() {
        val reply = fromJs(
            mapOf("identifier" to "reply", "buttonTitle" to "Reply", "textInput" to mapOf("placeholder" to "Message")),
            NotificationActionRecord::class.java,
        )
        assertEquals("reply", reply.identifier)
        assertEquals("Message", reply.textInput!!.placeholder)
        assertTrue(reply.options.opensAppToForeground)

        val like = fromJs(
            mapOf("identifier" to "like", "buttonTitle" to "Like", "options" to mapOf("opensAppToForeground" to false)),
            NotificationActionRecord::class.java,
        )
        assertEquals("Like", like.buttonTitle)
        assertNull(like.textInput)
        assertFalse(like.options.opensAppToForeground)
    }

    /** Fills a record from a JavaScript object the way Expo converts records: by its @Field fields. */
    private fun <T : Record> fromJs(js: Map<String, Any?>, type: Class<T>): T {
        val record = type.getDeclaredConstructor().newInstance()
        for (field in type.declaredFields.filter { it.isAnnotationPresent(Field::class.java) }) {
            val value = js[field.name]
            if (value == null) {
                check(!field.isAnnotationPresent(Required::class.java)) { "${field.name} is required" }
                continue
            }
            field.isAccessible = true
            @Suppress("UNCHECKED_CAST")
            field.set(record, if (value is Map<*, *>) fromJs(value as Map<String, Any?>, field.type as Class<Record>) else value)
        }
        return record
    }
}
