// Stand-in for Expo modules core's ModuleDefinition DSL: records the module's name and its functions by name.
package expo.modules.kotlin.modules

class ModuleDefinition(block: ModuleDefinition.() -> Unit) {
  var name: String? = null
    private set

  private val registered = LinkedHashMap<String, () -> Any?>()

  /** The module's functions, by the name JavaScript calls them with. */
  val functions: Map<String, () -> Any?>
    get() = registered

  init {
    block()
  }

  fun Name(name: String) {
    this.name = name
  }

  fun Function(name: String, body: () -> Any?) {
    registered[name] = body
  }
}
