// Stand-in for a renamed library helper (positions.PositionMath): the member TaskDispatcher kind 28 calls.
package positions

import handles.HandleController

object PositionMath {
    /** The handle position, packed as two floats; this stand-in places the handle at the packed size's far corner. */
    fun compute(anchor: Any?, controller: HandleController, layout: Any?, packedSize: Long): Long = packedSize
}
