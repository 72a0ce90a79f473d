// Stand-in for a library's React package (CorePackage): a package in the host's list; it serves no module by name here.
package corepackages

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import moduleinfo.ModuleInfoSource
import reacthost.ReactPackageBase

class CorePackage : ReactPackageBase() {
    override fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule? = null

    override fun getReactModuleInfoProvider(): ModuleInfoSource = ModuleInfoSource { emptyMap() }
}
