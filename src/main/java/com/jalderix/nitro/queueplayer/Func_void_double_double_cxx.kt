/*
 * Native-backed two-Double callback: invoke passes milestone and then trackIndex to invoke_cxx,
 * which runs in native code bound by mHybridData.
 */
package com.jalderix.nitro.queueplayer

import com.facebook.jni.HybridData

class Func_void_double_double_cxx private constructor(
  private val mHybridData: HybridData
): Func_void_double_double {

  override fun invoke(milestone: Double, trackIndex: Double) {
    return invoke_cxx(milestone, trackIndex)
  }

  private external fun invoke_cxx(milestone: Double, trackIndex: Double)
}
