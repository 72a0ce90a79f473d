/*
 * Returns a suspend lambda that, when invoked, hops to the main dispatcher and applies the enabled
 * flag to the equalizer before running its state sync.
 */
package com.jalderix.nitro.queueplayer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal fun syncEqualizer(
    equalizer: Equalizer,
    enabled: Boolean
): suspend () -> Unit = {
    withContext(Dispatchers.Main.immediate) {
        equalizer.applyUsageStateNativeInternal(enabledOverride = enabled, effectOverride = null)
        equalizer.syncSpotifyState()
    }
}
