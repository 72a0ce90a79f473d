// Stand-in for React Native's ReactInstance and its TurboModuleManager: the members this app calls.
package com.facebook.react.runtime

class ReactInstance(@JvmField val b: TurboModuleManager)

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
