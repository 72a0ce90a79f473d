// Stand-in for a renamed server-library application environment with an event monitor: the members this app calls.
package engine

interface ShutdownRegistrar {
    val monitor: Monitor

    interface Monitor {
        fun subscribe(event: Any, handler: Any?)
    }
}
