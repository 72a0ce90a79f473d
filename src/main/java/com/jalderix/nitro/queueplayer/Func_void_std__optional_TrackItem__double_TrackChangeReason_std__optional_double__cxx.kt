/*
 * Wraps a native track-change callback held through HybridData so Kotlin can call it as the
 * function interface; invoke passes track, index, reason and gap unchanged to the external
 * invoke_cxx.
 */
package com.jalderix.nitro.queueplayer

import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
internal class Func_void_std__optional_TrackItem__double_TrackChangeReason_std__optional_double__cxx private constructor(hybridData: HybridData) : Func_void_std__optional_TrackItem__double_TrackChangeReason_std__optional_double_ {
  /**
   * DoNotStrip keeps this field from being removed by shrinking, because Kotlin code never reads
   * it.
   */
  @DoNotStrip
  private val mHybridData: HybridData

  init {
    mHybridData = hybridData
  }

  override fun invoke(track: TrackItem?, index: Double, reason: TrackChangeReason, transitionGapMs: Double?) {
    return invoke_cxx(track, index, reason, transitionGapMs)
  }

  private external fun invoke_cxx(track: TrackItem?, index: Double, reason: TrackChangeReason, transitionGapMs: Double?)
}
