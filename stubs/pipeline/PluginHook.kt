// Stand-in for a renamed Ktor plugin hook lambda: holds what it was built with.
package pipeline

class PluginHook(val kind: Int, val arity: Int, val captured: Any?)
