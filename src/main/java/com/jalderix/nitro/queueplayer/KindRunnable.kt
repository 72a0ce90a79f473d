package com.jalderix.nitro.queueplayer

/**
 * A runnable whose [kind] selects the work done on [target].
 * Its callers: CallbackAdapter posts kind 15 on a CastManager to the main thread after the Cast
 * SDK failed to initialise; ScreenOpAction hands one to a fragment transaction to run on commit.
 */
class KindRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            // Cast SDK init failed (CallbackAdapter kind 0 has logged it): the waiting Chromecast
            // actions are dropped and the start flag cleared, so a later action retries init
            // (as DispatchTask kind 1 does for a synchronous failure).
            15 -> {
                val manager = target as CastManager
                manager.pendingReceivers.clear()
                manager.airPlayAvailable = false
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
