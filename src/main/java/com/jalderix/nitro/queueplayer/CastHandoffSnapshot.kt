package com.jalderix.nitro.queueplayer

/**
 * Snapshot of local playback for Cast handoff.
 */
internal data class CastHandoffSnapshot(
    val tracks: List<TrackItem>,
    val index: Int,
    val positionMs: Long,
    val playing: Boolean,
)
