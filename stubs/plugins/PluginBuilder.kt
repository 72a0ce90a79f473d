// Stand-in for Ktor's PluginBuilder (renamed): records the hooks and handlers it is given.
package plugins

class PluginBuilder {
  val callHooks = ArrayList<Any?>()
  val handlers = ArrayList<Pair<Any?, Any?>>()

  fun onCall(hook: Any?) {
    callHooks.add(hook)
  }

  fun on(phase: Any?, handler: Any?) {
    handlers.add(phase to handler)
  }
}
