/*
 * Native-backed Boolean callback: invoke passes fullyBuffered to invoke_cxx, which is implemented
 * in native code through mHybridData.
 */
package com.jalderix.nitro.queueplayer

import com.facebook.jni.HybridData

class Func_void_bool_cxx private constructor(
  private val mHybridData: HybridData
): Func_void_bool {

  override fun invoke(fullyBuffered: Boolean) {
    return invoke_cxx(fullyBuffered)
  }

  private external fun invoke_cxx(fullyBuffered: Boolean)
}
