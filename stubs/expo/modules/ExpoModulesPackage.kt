// Stand-in for Expo's ExpoModulesPackage: a package in the host's list; it serves no React Native module by name.
package expo.modules

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import moduleinfo.ModuleInfoSource
import reacthost.ReactPackageBase

class ExpoModulesPackage : ReactPackageBase() {
    override fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule? = null

    override fun getReactModuleInfoProvider(): ModuleInfoSource = ModuleInfoSource { emptyMap() }
}
