// Stand-in for Expo modules core's Module: the members this app calls.
package expo.modules.kotlin.modules

import expo.modules.kotlin.AppContext

abstract class Module {
  /** Set by whoever creates the module (ExpoModulesPackage.createModules). */
  lateinit var appContext: AppContext

  abstract fun definition(): ModuleDefinition
}
