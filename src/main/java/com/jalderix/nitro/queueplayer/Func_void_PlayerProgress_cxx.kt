/*
 * Native-backed PlayerProgress callback: invoke hands the progress value to invoke_cxx, which is
 * implemented in native code bound through mHybridData.
 */
package com.jalderix.nitro.queueplayer

import com.facebook.jni.HybridData

class Func_void_PlayerProgress_cxx private constructor(
  private val mHybridData: HybridData
): Func_void_PlayerProgress {

  override fun invoke(progress: PlayerProgress) {
    return invoke_cxx(progress)
  }

  private external fun invoke_cxx(progress: PlayerProgress)
}
