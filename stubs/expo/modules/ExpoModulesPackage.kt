// Stand-in for Expo's ExpoModulesPackage: a package in the host's list (it serves no React Native
// module by name), the linked module list and the modules it creates.
package expo.modules

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.ModulesProvider
import expo.modules.kotlin.modules.Module
import moduleinfo.ModuleInfoSource
import reacthost.ReactPackageBase

class ExpoModulesPackage : ReactPackageBase() {
    override fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule? = null

    override fun getReactModuleInfoProvider(): ModuleInfoSource = ModuleInfoSource { emptyMap() }

    /** One instance of every linked module class, each given [appContext]. */
    fun createModules(appContext: AppContext): List<Module> =
        packageList.getModulesList().map { moduleClass ->
            moduleClass.getDeclaredConstructor().newInstance().also { it.appContext = appContext }
        }

    companion object {
        @Suppress("UNCHECKED_CAST")
        val packageList: ModulesProvider by lazy(ModuleProviderSupplier(0) as () -> ModulesProvider)

        /** Loads the generated module list by name, as autolinking leaves it to the app. */
        @JvmStatic
        fun loadPackageList(): ModulesProvider =
            Class.forName("expo.modules.ExpoModulesPackageList").getDeclaredConstructor().newInstance() as ModulesProvider
    }
}
