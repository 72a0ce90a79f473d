// Stand-in for a renamed UI-toolkit bring-into-view request: its bounds and the caller waiting on it.
package B

import kotlin.coroutines.Continuation

class B_2(
    /** () -> I0.b_2?: the bounds asked for. */
    @JvmField val a: () -> Any?,
    @JvmField val b: Continuation<Unit>,
)
