// Stand-in for a library's React package (ReanimatedPackage): a package in the host's list; it serves no module by name here.
package com.swmansion.reanimated

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import moduleinfo.ModuleInfoSource
import reacthost.ReactPackageBase

class ReanimatedPackage : ReactPackageBase() {
    override fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule? = null

    override fun getReactModuleInfoProvider(): ModuleInfoSource = ModuleInfoSource { emptyMap() }
}
