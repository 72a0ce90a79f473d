// Stand-in for a renamed Ktor route plugin handler lambda: holds what it was built with.
package plugins

class RouteHandler(val kind: Int, val captured: Any?)
