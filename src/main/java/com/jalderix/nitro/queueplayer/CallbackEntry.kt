package com.jalderix.nitro.queueplayer

/**
 * Pairs a callback with a numeric id. Equality compares both fields.
 */
data class Entry<T>(val id: Long, val callback: T)
