package com.jalderix.nitro.queueplayer

/** One registered listener in a MultiTypeHolder kind 9 list: its id and the listener itself. */
class ListenerEntry(val entryId: Long, val entry: Any?) {
    /** The listener as a one-argument function (AirPlayDiscoveryTask kind 0 calls it so). */
    @Suppress("UNCHECKED_CAST")
    val callback: (Any?) -> Unit get() = entry as (Any?) -> Unit
}
