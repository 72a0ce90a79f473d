// Stand-in for Firebase's datatransport scheduler (renamed): the members this app calls.
package transportscheduling

import java.util.logging.Logger

class TransportRegistry(
    val backendRegistry: Map<String, Any>,
    val guard: Guard,
) {
    fun interface Guard {
        fun runGuarded(task: Runnable)
    }

    companion object {
        @JvmField
        val LOGGER: Logger = Logger.getLogger("TransportRuntime")
    }
}
