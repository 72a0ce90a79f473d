// Stand-in for React Native's host delegate internals (renamed): the members this app calls.
package reacthost

class ContextHolder(var delegate: HostDelegate?)

interface HostDelegate {
    fun hasInstance(): Boolean

    fun instanceManager(): InstanceManager?
}

interface InstanceManager {
    val initialContextStarted: Boolean

    fun recreateReactContext()
}
