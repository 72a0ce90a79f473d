// Stand-in for Expo modules core's ModuleHolder: holds a module and the name its definition gives it.
package expo.modules.kotlin

import expo.modules.kotlin.modules.Module

class ModuleHolder(val module: Module) {
  val name: String by lazy { requireNotNull(module.definition().name) { "Module ${module.javaClass.name} has no Name" } }
}
