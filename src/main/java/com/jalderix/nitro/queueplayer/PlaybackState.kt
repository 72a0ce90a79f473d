/*
 * Holds the active playback mode; toString prints only that field.
 */
package com.jalderix.nitro.queueplayer

internal data class PlaybackState(
    val active: PlaybackMode,
) {
    override fun toString(): String = "State(active=$active)"
}
