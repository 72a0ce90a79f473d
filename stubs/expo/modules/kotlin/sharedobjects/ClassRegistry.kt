// Stand-in for Expo's shared-object class registry: the members this app calls.
package expo.modules.kotlin.sharedobjects

class ClassRegistry {
  val classes = HashSet<Class<*>>()

  companion object {
    /** Registers [type]; true when it was not registered before. */
    @JvmStatic fun a(registry: ClassRegistry, type: Class<*>): Boolean = registry.classes.add(type)
  }
}
