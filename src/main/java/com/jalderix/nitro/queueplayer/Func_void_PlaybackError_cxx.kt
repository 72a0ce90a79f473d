/*
 * Forwards each invoke call with its PlaybackError through JNI to the native function behind
 * mHybridData.
 */
package com.jalderix.nitro.queueplayer

import com.facebook.jni.HybridData

class Func_void_PlaybackError_cxx private constructor(
  private val mHybridData: HybridData
): Func_void_PlaybackError {

  override fun invoke(error: PlaybackError) {
    return invoke_cxx(error)
  }

  private external fun invoke_cxx(error: PlaybackError)
}
