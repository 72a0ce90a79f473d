// Stand-in for the Cast SDK's CastOptions: the members this app calls.
package castlistener

import castlaunch.LaunchOptions
import castmedia.MediaOptions

/**
 * The options the Cast SDK starts with, as the app's options provider builds them. The unnamed
 * switches are passed through by position; nothing in the app reads them.
 */
class CastOptions(
    val receiverApplicationId: String,
    val supportedNamespaces: List<String>,
    flag1: Boolean,
    val launchOptions: LaunchOptions,
    flag2: Boolean,
    val castMediaOptions: MediaOptions?,
    flag3: Boolean,
    val volumeDelta: Double,
    flag4: Boolean,
    flag5: Boolean,
    flag6: Boolean,
    val sessionProviders: List<Any>,
    flag7: Boolean,
    flag8: Boolean,
    val storeMode: CastMediaStoreMode,
    val storeThresholds: CastMediaStoreManagerThresholds,
    flag9: Boolean,
    flag10: Boolean,
) {
    companion object {
        @JvmField
        val DEFAULT_STORE_MODE = CastMediaStoreMode()

        @JvmField
        val DEFAULT_STORE_THRESHOLDS = CastMediaStoreManagerThresholds()

        /** The default store setting as an option value; never null here. */
        @JvmField
        val DEFAULT_STORE_OPTION: CastMediaStoreMode? = DEFAULT_STORE_MODE
    }
}

/** Stand-in for the Cast SDK's media store mode setting (a value with no members called). */
class CastMediaStoreMode

/** Stand-in for the Cast SDK's media store thresholds setting (a value with no members called). */
class CastMediaStoreManagerThresholds
