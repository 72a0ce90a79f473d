// Stand-in for a renamed mediarouter internal (a route controller): no members called.
package app.editing

interface RouteController
