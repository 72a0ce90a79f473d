/*
 * Wraps a native receivers callback held through HybridData; invoke forwards the array, which may
 * be empty, to invoke_cxx.
 */
package com.jalderix.nitro.queueplayer

import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
internal class Func_void_std__vector_CastReceiver__cxx private constructor(hybridData: HybridData) : Func_void_std__vector_CastReceiver_ {
  @DoNotStrip
  private val mHybridData: HybridData

  init {
    mHybridData = hybridData
  }

  override fun invoke(receivers: Array<CastReceiver>) {
    return invoke_cxx(receivers)
  }

  private external fun invoke_cxx(receivers: Array<CastReceiver>)
}
