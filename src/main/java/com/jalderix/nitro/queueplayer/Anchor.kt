/*
 * Immutable value pairing a RemoteCommandDeduper channel with an uptime in milliseconds.
 */
package com.jalderix.nitro.queueplayer

internal data class Anchor(val channel: RemoteCommandDeduper.Channel, val uptimeMs: Long)
