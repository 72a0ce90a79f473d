// Stand-in for the UI toolkit's merged disposable-effect result class (renamed effects.StateCleanup): the constructor ViewInteropLambda calls.
package effects

import snapshots.ObservableState
import transition.TransitionSpec

class StateCleanup(val state: ObservableState, val value: Any?, val spec: TransitionSpec, val kind: Int)
