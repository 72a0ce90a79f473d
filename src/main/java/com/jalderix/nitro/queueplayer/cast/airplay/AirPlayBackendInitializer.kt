/*
 * Registers an AirPlayBackend built on the application context in
 * PlayerSharedState.pendingRequests and attaches an AirPlayLifecycleObserver to the process
 * lifecycle. The check and the add both run under PlayerSharedState.lock, so they cannot
 * interleave with another thread holding that lock.
 */
package com.jalderix.nitro.queueplayer.cast.airplay

import startup.StyleResolver

import android.content.Context

import androidx.lifecycle.ProcessLifecycleOwner

import airplay.AirPlayBackend
import airplay.AirPlayLifecycleObserver

import app.player.PlayerSharedState

class AirPlayBackendInitializer : StyleResolver<Unit> {
    /**
     * Returns an empty list, so no other resolver is declared as a prerequisite.
     */
    override fun dependencies(): List<Class<out StyleResolver<*>>> = emptyList()
    override fun create(context: Context) {
        val app = context.applicationContext
        val factory = AirPlayBackend(app)
        synchronized(PlayerSharedState.lock) {
            // An equal backend already present is left alone. Another instance of the same class
            // makes require throw IllegalArgumentException, so this code never adds a second
            // AirPlayBackend entry.
            if (factory !in PlayerSharedState.pendingRequests) {
                val existing = PlayerSharedState.pendingRequests.firstOrNull { it.javaClass == factory.javaClass }
                require(existing == null) { "A backend for protocol 'airplay' is already registered: $existing" }
                PlayerSharedState.pendingRequests.add(factory)
            }
        }
        // Runs on every create call, including when the backend was already registered.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AirPlayLifecycleObserver())
    }
}
