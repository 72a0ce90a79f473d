// Stand-in for Expo's RNHeadlessAppLoader: the members this app calls.
package expo.modules.adapters.react.apploader

import headless.HeadlessAppContext

object RNHeadlessAppLoader {
    /** Starts the headless app [appScopeKey] in [context]. Not available in this build. */
    @JvmStatic
    fun b(context: HeadlessAppContext, appScopeKey: String) {
        throw UnsupportedOperationException("Expo headless app loading is not part of this build")
    }
}
