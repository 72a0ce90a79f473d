/*
 * Holds one TrackPlayer and a mode, and on each run acts on that player's service binding or
 * lookahead cache.
 */
package com.jalderix.nitro.queueplayer

import android.content.Context
import android.content.Intent
import android.util.Log

// Mode 0 retries binding to the playback service; any other mode refreshes the lookahead cache.
class ServiceRebindTask(
    private val player: TrackPlayer,
    private val mode: Int,
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // Without an app context nothing is attempted, and no further retry is scheduled
                // from here.
                val context = player.appContext ?: return
                if (player.serviceBinding != null) {
                    // An existing binding resets the attempt counter instead of binding again.
                    player.rebindAttempts = 0
                } else {
                    val intent = Intent(context, PlaybackService::class.java)
                        .setAction("com.jalderix.nitro.queueplayer.LOCAL_BIND")
                    var bound = false
                    try {
                        bound = context.bindService(intent, player.serviceConnection, Context.BIND_AUTO_CREATE)
                    } catch (t: Throwable) {
                        // A bindService call that throws is logged with the current attempt count
                        // and treated as not bound.
                        Log.w(
                            "RNQP-Rebind",
                            "bindService threw on rebind attempt " + player.rebindAttempts + ": " + t.message
                        )
                    }
                    // Any failure, whether thrown or a false return, schedules another attempt
                    // through the player.
                    if (!bound) {
                        player.scheduleServiceRebind()
                    }
                }
            }
            else -> player.refreshLookaheadCache()
        }
    }
}
