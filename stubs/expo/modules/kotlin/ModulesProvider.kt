// Stand-in for Expo modules core's ModulesProvider: lists the Expo module classes and activity handlers the app links.
package expo.modules.kotlin

import expo.modules.core.interfaces.ReactActivityHandler
import expo.modules.kotlin.modules.Module

interface ModulesProvider {
  fun getModulesList(): List<Class<out Module>>

  fun getReactActivityHandlers(): List<ReactActivityHandler>
}
