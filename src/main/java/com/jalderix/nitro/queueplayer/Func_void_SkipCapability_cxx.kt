/*
 * Native-backed SkipCapability callback: invoke passes the capability to invoke_cxx, which is
 * implemented natively and bound through mHybridData.
 */
package com.jalderix.nitro.queueplayer

import com.facebook.jni.HybridData

class Func_void_SkipCapability_cxx private constructor(
  private val mHybridData: HybridData
): Func_void_SkipCapability {

  override fun invoke(capability: SkipCapability) {
    return invoke_cxx(capability)
  }

  private external fun invoke_cxx(capability: SkipCapability)
}
