/*
 * Forwards each VisualizerFrame to native code: invoke calls invoke_cxx, which is implemented
 * natively and bound through mHybridData.
 */
package com.jalderix.nitro.queueplayer

import com.facebook.jni.HybridData

class Func_void_VisualizerFrame_cxx private constructor(
  private val mHybridData: HybridData
): Func_void_VisualizerFrame {

  override fun invoke(frame: VisualizerFrame) {
    return invoke_cxx(frame)
  }

  private external fun invoke_cxx(frame: VisualizerFrame)
}
