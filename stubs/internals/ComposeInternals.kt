// Stand-in for UI-toolkit composition internals (renamed package internals): the members this app calls.
package internals

import runtime.NodeLifecycleCallback
import runtime.ObserverHolder

/** A composable lambda: invoked with (composer, changed flags). */
interface ComposableLambda : (Any?, Any?) -> Any?

/** Collects what a composition leaves behind when groups are removed. */
class RememberDispatcher {
    /** Node callbacks to tell of their release. */
    val releasing: MutableList<NodeLifecycleCallback> = ArrayList()

    /** Observers to tell they were forgotten. */
    val forgetting: MutableList<ObserverHolder> = ArrayList()

    fun forget(observer: ObserverHolder) {
        forgetting.add(observer)
    }
}
