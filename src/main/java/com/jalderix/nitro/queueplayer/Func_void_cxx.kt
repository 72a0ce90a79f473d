/*
 * Native-backed callback with no arguments: both invoke and invokeVoid end in invoke_cxx, which is
 * bound to native code through mHybridData.
 */
package com.jalderix.nitro.queueplayer

import com.facebook.jni.HybridData

class Func_void_cxx private constructor(
  private val mHybridData: HybridData
): Func_void {

  override fun invokeVoid() {
    return invoke_cxx()
  }

  private external fun invoke_cxx()

  override fun invoke() {
    this.invokeVoid()
    return Unit
  }
}
