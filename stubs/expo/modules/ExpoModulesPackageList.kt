// Stand-in for the ExpoModulesPackageList that Expo autolinking generates: the Expo module classes present in this app.
package expo.modules

import expo.modules.core.interfaces.ReactActivityHandler
import expo.modules.kotlin.ModulesProvider
import expo.modules.kotlin.modules.Module
import expo.modules.movetoback.ExpoMoveToBackModule

class ExpoModulesPackageList : ModulesProvider {
  override fun getModulesList(): List<Class<out Module>> = listOf(ExpoMoveToBackModule::class.java)

  // None of the modules present here adds React activity handlers.
  override fun getReactActivityHandlers(): List<ReactActivityHandler> = emptyList()
}
