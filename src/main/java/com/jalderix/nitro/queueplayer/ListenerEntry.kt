package com.jalderix.nitro.queueplayer

/** One registered listener in a MultiTypeHolder kind 9 list: its id and the listener itself. */
class ListenerEntry(val entryId: Long, val entry: Any?)
