/*
 * Handles car-connection work for the playback service, chosen by caseIndex. Case 1 waits up to 20
 * seconds, through case 0, for JS to register an onCarConnect callback. It then runs that callback
 * on the main thread through PlaybackJob case 0, or logs a warning if none arrives. Any other
 * index collects session events with a TrackSelector.
 */
package com.jalderix.nitro.queueplayer

import android.util.Log
import collectors.TrackSelector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import app.player.QueuePlayerHolder

class ServiceConnectCoroutine(private val service: PlaybackService, private val caseIndex: Int) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (caseIndex) {
            // Waits until JS has registered a car-connect callback.
            0 -> {
                // Suspends until the flow holds a non-null value, and returns that first value as
                // the callback.
                service.jsCallbacks.onCarConnect.filterNotNull().first()
            }

            1 -> {
                val connectTimeout = withTimeoutOrNull(20_000L, ServiceConnectCoroutine(service, 0)) as (() -> Unit)?
                when {
                    connectTimeout == null -> Log.w(
                        "QueuePlayer.Service",
                        "onCarConnect — no JS callback registered after ${20_000L}ms (consumer did not wire it?)",
                    )

                    else -> withContext(Dispatchers.Main, PlaybackJob(connectTimeout, 0))
                }
                // The result is Unit whether the callback ran or the wait timed out.
                Unit
            }

            else -> QueuePlayerHolder.sessionEvents.collect(TrackSelector(4, service))
        }
    }
}
