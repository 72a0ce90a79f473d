// Stand-in for a renamed server-library holder of the shutdown-hook switch.
package engine

object ShutdownFlags {
    @JvmField
    val enabled: Boolean = true
}
