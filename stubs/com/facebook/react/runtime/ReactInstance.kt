// Stand-in for React Native's ReactInstance and its TurboModuleManager: the members this app calls.
package com.facebook.react.runtime

class ReactInstance(@JvmField val b: TurboModuleManager) {
    /** The view manager resolver. */
    @JvmField
    var d: ViewManagerResolver = ViewManagerResolver(emptyList())
}

/** Knows the view managers' names. */
class ViewManagerResolver(private val names: List<String>) {
    /** getViewManagerNames. */
    fun v(): HashSet<String> = HashSet(names)
}

class TurboModuleManager(
    val eagerInitModuleNames: List<String>,
    private val providers: Map<String, () -> Any?>,
) {
    private val modules = HashMap<String, Any?>()

    /**
     * Creates the module on first request and returns the same one afterwards.
     */
    @Synchronized
    fun getModule(name: String): Any? = modules.getOrPut(name) { providers[name]?.invoke() }
}
