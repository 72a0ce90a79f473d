// Stand-in for Expo's ExpoModulesPackage: the package list and the modules it creates.
package expo.modules

import expo.modules.kotlin.AppContext
import expo.modules.kotlin.ModulesProvider
import expo.modules.kotlin.modules.Module

class ExpoModulesPackage {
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
