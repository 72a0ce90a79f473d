// Stand-in for Expo's ExpoReactHostFactory: the React host that TaskDispatcher builds, and the host
// delegate's JS bundle lookup through the linked packages' host handlers.
package expo.modules

import android.content.Context
import com.facebook.react.ReactPackage
import com.facebook.react.runtime.ReactHostImpl
import expo.modules.core.interfaces.ReactNativeHostHandler

object ExpoReactHostFactory {
    /** A React host holding [packages], not started. */
    @JvmStatic
    fun getDefaultReactHost(context: Context, packages: List<ReactPackage>): ReactHostImpl =
        ReactHostImpl(context, packages)

    @Suppress("UNCHECKED_CAST")
    class ExpoReactHostDelegate(
        val hostHandlers: List<ReactNativeHostHandler>,
        val useDeveloperSupport: Boolean
    ) {
        /** The first JS bundle file a handler names, or null. */
        val jsBundleFilePath: String?
            get() = hostHandlers.asSequence()
                .mapNotNull(ReactHostDelegateFunction(this, 0) as (ReactNativeHostHandler) -> String?)
                .firstOrNull()

        /** The first JS bundle asset a handler names, or null. */
        val bundleAssetName: String?
            get() = hostHandlers.asSequence()
                .mapNotNull(ReactHostDelegateFunction(this, 1) as (ReactNativeHostHandler) -> String?)
                .firstOrNull()

        companion object {
            @JvmStatic
            fun resolveFromHandler(delegate: ExpoReactHostDelegate, handler: ReactNativeHostHandler): String? =
                handler.getJSBundleFile(delegate.useDeveloperSupport)

            @JvmStatic
            fun readFromHandler(delegate: ExpoReactHostDelegate, handler: ReactNativeHostHandler): String? =
                handler.getBundleAssetName(delegate.useDeveloperSupport)
        }
    }
}
