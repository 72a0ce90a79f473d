/*
 * Native-backed VisualizerErrorReason callback: invoke hands the reason to invoke_cxx, which runs
 * in native code tied to mHybridData.
 */
package com.jalderix.nitro.queueplayer

import com.facebook.jni.HybridData

class Func_void_VisualizerErrorReason_cxx private constructor(
  private val mHybridData: HybridData
): Func_void_VisualizerErrorReason {

  override fun invoke(reason: VisualizerErrorReason) {
    return invoke_cxx(reason)
  }

  private external fun invoke_cxx(reason: VisualizerErrorReason)
}
