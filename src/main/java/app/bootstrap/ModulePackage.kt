/*
 * Supplies one native module per variant to React Native, together with a matching info provider
 * and, for variant 2, a view manager. getModule creates the module only when the requested name
 * matches the variant's module name, and returns null for any other name.
 */
package app.bootstrap

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.reactnativecommunity.netinfo.NetInfoModule
import com.reactnativecommunity.webview.RNCWebViewManager
import com.reactnativecommunity.webview.RNCWebViewModule
import com.zoontek.rnbootsplash.RNBootSplashModule
import moduleinfo.ModuleInfoSource
import reacthost.ReactPackageBase

class ModulePackage(val variant: Int) : ReactPackageBase() {
    override fun getModule(name: String, context: ReactApplicationContext): NativeModule? = when (variant) {
        0 -> if (name == "RNBootSplash") RNBootSplashModule(context) else null
        1 -> if (name == "RNCNetInfo") NetInfoModule(context) else null
        else -> if (name == "RNCWebViewModule") RNCWebViewModule(context) else null
    }

    override fun getReactModuleInfoProvider(): ModuleInfoSource = when (variant) {
        0 -> ModuleInfoProvider(0)
        // The provider variants chosen here, 0, 6 and 7, describe the same names that getModule
        // accepts: RNBootSplash, RNCNetInfo and RNCWebViewModule.
        1 -> ModuleInfoProvider(6)
        else -> ModuleInfoProvider(7)
    }

    override fun createViewManagers(context: ReactApplicationContext): List<ViewManager<*, *>> = when (variant) {
        // Only variant 2 adds RNCWebViewManager. Variants 3 and above also get the WebView module
        // but use the base class's view managers.
        2 -> listOf(RNCWebViewManager())
        else -> super.createViewManagers(context)
    }
}
