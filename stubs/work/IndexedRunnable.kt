// Stand-in for a React Native merged runnable (renamed work.IndexedRunnable): the members this app calls.
package work

import loading.ContextInitParams
import reactnative.ReactHost

/** Kind 14 creates the React context of [target] from [argument] on the context thread. */
class IndexedRunnable(
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            14 -> {
                val host = target as ReactHost
                host.initParams = argument as ContextInitParams
                host.contextThread = null
                // A recreate asked for meanwhile creates the context again from its parameters.
                host.pendingInitParams?.let {
                    host.pendingInitParams = null
                    host.initParams = it
                }
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
