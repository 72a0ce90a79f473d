// Stand-in for React Native's surface internals (renamed): the members this app calls.
package app.bridge.dispatch

interface ReactSurface {
    var updateScheduled: Boolean

    fun performUpdate(surface: ReactSurface)
}

fun interface SurfaceLifecycle {
    fun detach()
}
