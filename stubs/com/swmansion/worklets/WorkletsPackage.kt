// Stand-in for a library's React package (WorkletsPackage): a package in the host's list; it serves no module by name here.
package com.swmansion.worklets

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import moduleinfo.ModuleInfoSource
import reacthost.ReactPackageBase

class WorkletsPackage : ReactPackageBase() {
    override fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule? = null

    override fun getReactModuleInfoProvider(): ModuleInfoSource = ModuleInfoSource { emptyMap() }
}
