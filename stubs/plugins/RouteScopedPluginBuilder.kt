// Stand-in for Ktor's RouteScopedPluginBuilder (renamed): records handlers, holds config and route.
package plugins

class RouteScopedPluginBuilder(val pluginConfig: Any?, val route: Route) {
  val handlers = ArrayList<Pair<Any?, Any?>>()

  fun on(phase: Any?, handler: Any?) {
    handlers.add(phase to handler)
  }

  class Route {
    val attributes = HashMap<Any?, Any?>()
  }
}
