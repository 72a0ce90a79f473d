// Stand-in for AndroidX Fragment's SpecialEffectsController.Operation under a renamed name (v2.TransitionRunner): its fragment and final state.
package v2

import android.view.View

interface TransitionRunner {
    val host: Host
    val targetState: State

    interface Host {
        val view: View?
    }

    /** Operation.State. */
    enum class State { REMOVED, VISIBLE, GONE, INVISIBLE }
}
