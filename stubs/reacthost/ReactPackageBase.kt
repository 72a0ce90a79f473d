// Stand-in for React Native's base package class (renamed reacthost.ReactPackageBase): the members this app calls.
package reacthost

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import moduleinfo.ModuleInfoSource

abstract class ReactPackageBase : ReactPackage {
    abstract override fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule?

    /** Names the modules getModule serves. */
    abstract fun getReactModuleInfoProvider(): ModuleInfoSource

    /** A package without views has none. */
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()
}
