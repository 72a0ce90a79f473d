/*
 * Callback type for track changes, taking a nullable TrackItem, a Double index, a
 * TrackChangeReason and a nullable transitionGapMs.
 */
package com.jalderix.nitro.queueplayer

fun interface Func_void_std__optional_TrackItem__double_TrackChangeReason_std__optional_double_: (TrackItem?, Double, TrackChangeReason, Double?) -> Unit {
  abstract override operator fun invoke(track: TrackItem?, index: Double, reason: TrackChangeReason, transitionGapMs: Double?)
}
