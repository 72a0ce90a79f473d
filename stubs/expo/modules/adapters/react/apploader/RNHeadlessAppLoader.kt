// Stand-in for Expo's RNHeadlessAppLoader: b(context, appId) forgets the headless app with that id (DispatchTask 8).
package expo.modules.adapters.react.apploader

import headless.HeadlessAppContext

object RNHeadlessAppLoader {
    @JvmStatic
    fun b(context: HeadlessAppContext, appId: String) {
        context.apps.remove(appId)
    }
}
