package com.jalderix.nitro.queueplayer

/**
 * Pairs a command channel with an uptime timestamp in milliseconds.
 */
data class Anchor(val channel: RemoteCommandDeduper.Channel, val uptimeMs: Long)
