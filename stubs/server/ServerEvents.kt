// Stand-in for a renamed server-library holder of application events.
package server

object ServerEvents {
    @JvmField
    val stopped: Any = Any()
}
