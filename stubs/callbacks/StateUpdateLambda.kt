// Stand-in for a UI-toolkit merged lambda writing a state (renamed callbacks.StateUpdateLambda): the members this app calls.
package callbacks

import layout.SizedCoordinates
import runtime.MutableIntValue

/** Kind 11, an onPositioned callback: stores the laid-out node's height in [target]. */
class StateUpdateLambda(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            11 -> (target as MutableIntValue).intValue = (value as SizedCoordinates).height
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
        return Unit
    }
}
