/*
 * Wraps a native bands callback held through HybridData; invoke forwards the array, which may be
 * empty, to invoke_cxx.
 */
package com.jalderix.nitro.queueplayer

import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
internal class Func_void_std__vector_EqualizerBand__cxx private constructor(hybridData: HybridData) : Func_void_std__vector_EqualizerBand_ {
  @DoNotStrip
  private val mHybridData: HybridData

  init {
    mHybridData = hybridData
  }

  override fun invoke(bands: Array<EqualizerBand>) {
    return invoke_cxx(bands)
  }

  private external fun invoke_cxx(bands: Array<EqualizerBand>)
}
