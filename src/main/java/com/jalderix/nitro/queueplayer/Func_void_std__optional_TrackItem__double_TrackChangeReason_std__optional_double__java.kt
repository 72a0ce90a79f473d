/*
 * Adapts a Kotlin lambda to the track-change function interface; invoke calls the lambda with the
 * same four arguments, so nulls for track or transitionGapMs pass straight through.
 */
package com.jalderix.nitro.queueplayer

import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
class Func_void_std__optional_TrackItem__double_TrackChangeReason_std__optional_double__java(
  private val function: (TrackItem?, Double, TrackChangeReason, Double?) -> Unit
): Func_void_std__optional_TrackItem__double_TrackChangeReason_std__optional_double_ {
  override fun invoke(track: TrackItem?, index: Double, reason: TrackChangeReason, transitionGapMs: Double?) {
    return this.function(track, index, reason, transitionGapMs)
  }
}
