// Stand-in for React Native's HeadlessJsTaskEventListener (renamed headless.BridgeCallbacks): the members this app implements.
package headless

interface BridgeCallbacks {
    fun onBridgeReady()

    /** The task with this id has finished. */
    fun onTrackedIdRemoved(id: Int)
}
