// Resolves an AirPlay receiver id to a route (the connected session and the receiver id it belongs to).
package routes

import app.player.PlayerComponent

interface RouteResolver {
    /** The route of [airPlayId]; blocking. */
    fun resolve(airPlayId: String): Route

    class Route(@JvmField val id: PlayerComponent, @JvmField val name: String)
}
