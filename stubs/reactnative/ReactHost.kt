// Stand-in for React Native's ReactInstanceManager (renamed reactnative.ReactHost): the members this app calls.
package reactnative

import loading.ContextInitParams

class ReactHost(
    @JvmField val bundleLoader: Any?,
    @JvmField val executorFactory: Any?,
) {
    @JvmField
    val contextLock = Any()

    @JvmField
    val instanceLock = Any()

    /** The thread creating the React context, while one does. */
    @Volatile
    @JvmField
    var contextThread: Thread? = null

    /** The parameters of the last React context created. */
    @Volatile
    @JvmField
    var initParams: ContextInitParams? = null

    /** The parameters of a recreate asked for while a context thread was running. */
    @Volatile
    @JvmField
    var pendingInitParams: ContextInitParams? = null

    companion object {
        const val TAG = "ReactInstanceManager"
    }
}
