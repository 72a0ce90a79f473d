/*
 * Forwards ServiceReadyReason callbacks to native code: invoke calls invoke_cxx, whose
 * implementation is attached through mHybridData.
 */
package com.jalderix.nitro.queueplayer

import com.facebook.jni.HybridData

class Func_void_ServiceReadyReason_cxx private constructor(
  private val mHybridData: HybridData
): Func_void_ServiceReadyReason {

  override fun invoke(reason: ServiceReadyReason) {
    return invoke_cxx(reason)
  }

  private external fun invoke_cxx(reason: ServiceReadyReason)
}
