// Stand-in for a renamed UI-toolkit bring-into-view request: the bounds it asks for and the caller waiting on it.
package app.playback

import kotlinx.coroutines.CancellableContinuation

class PendingRequest(
    /** () -> Bounds?: the bounds asked for. */
    @JvmField val bounds: () -> Any?,
    @JvmField val continuation: CancellableContinuation<Unit>,
)
