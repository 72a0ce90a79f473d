package com.jalderix.nitro.queueplayer

/**
 * Pairs a callback with a numeric id. Equality compares both fields.
 */
data class Entry<T>(val id: Long, val callback: T)

/** The name PlayerCoroutine reads a listener entry under. */
typealias CallbackEntry = Entry<*>
