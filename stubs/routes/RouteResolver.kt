// Stand-in for a resolver of an AirPlay receiver id to a route (id and name): the members this app calls.
package routes

interface RouteResolver {
    /** The route of [airPlayId]; blocking. */
    fun resolve(airPlayId: String): Route

    class Route(@JvmField val id: String, @JvmField val name: String)
}
