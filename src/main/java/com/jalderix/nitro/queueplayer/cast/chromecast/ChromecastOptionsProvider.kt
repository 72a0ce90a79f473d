/*
 * Supplies the Cast framework's options. It reads the receiver app ID from the cast_app_id string
 * resource and wraps default notification options in MediaOptions together with the framework's
 * MediaIntentReceiver class name. It also marks the launch options as android-receiver compatible.
 * The returned CastOptions is built with empty namespace and session-provider lists plus the
 * CastOptions default store mode and thresholds. No additional session providers are offered.
 */
package com.jalderix.nitro.queueplayer.cast.chromecast

import android.content.Context
import android.text.TextUtils

import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.NotificationOptions
import com.jalderix.nitro.queueplayer.R

import castlistener.CastMediaStoreManagerThresholds
import castlistener.CastMediaStoreMode
import castlistener.CastOptions
import castlistener.CastOptionsProvider

import castlaunch.LaunchOptions

import java.util.ArrayList
import java.util.Locale
import java.util.regex.Pattern

import castmedia.MediaOptions

import castutil.QueueUtils

class ChromecastOptionsProvider : CastOptionsProvider {
    override fun getCastOptions(context: Context): CastOptions {
        val receiverAppId = context.getString(R.string.cast_app_id)

        // Default notification options; a second default instance is built and not used.
        val notificationOptions: NotificationOptions = NotificationOptions.Builder().build()
        NotificationOptions.Builder().build()

        // The receiver is named by a fully qualified class-name string. The two nulls and two
        // false flags are positional, so their order must match the MediaOptions constructor.
        val mediaOptions = MediaOptions(
            "com.google.android.gms.cast.framework.media.MediaIntentReceiver",
            null,
            null,
            notificationOptions,
            false,
            false,
        )

        val launchOptions = LaunchOptions()
        launchOptions.androidReceiverCompatible = true

        // This list and sessionProviders below stay empty and are passed to CastOptions as they
        // are.
        val namespaces = ArrayList<String>()

        // The default locale is evaluated here; the results are not used.
        val locale = Locale.getDefault()
        val pattern: Pattern = QueueUtils.pattern
        locale.language
        TextUtils.isEmpty(locale.country)
        TextUtils.isEmpty(locale.variant)

        val sessionProviders = ArrayList<Any>()
        // Throws NullPointerException before any CastOptions is built when CastOptions has no
        // default store option.
        if (CastOptions.DEFAULT_STORE_OPTION == null) {
            throw NullPointerException("use Optional.orNull() instead of Optional.or(null)")
        }
        val storeMode: CastMediaStoreMode = CastOptions.DEFAULT_STORE_MODE
        val thresholds: CastMediaStoreManagerThresholds = CastOptions.DEFAULT_STORE_THRESHOLDS

        // All arguments are positional and unnamed. Swapping any two booleans silently changes
        // which option each one sets, and the compiler will not catch it.
        return CastOptions(
            receiverAppId,
            namespaces,
            false,
            launchOptions,
            false,
            mediaOptions,
            false,
            0.05000000074505806,
            false,
            false,
            true,
            sessionProviders,
            true,
            false,
            storeMode,
            thresholds,
            false,
            false,
        )
    }

    /**
     * Returns null rather than an empty list.
     */
    override fun getAdditionalSessionProviders(context: Context): MutableList<SessionProvider?>? {
        return null
    }
}
