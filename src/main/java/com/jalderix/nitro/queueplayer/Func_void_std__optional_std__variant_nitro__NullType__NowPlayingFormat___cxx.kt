/*
 * Wraps a native callback held through HybridData as the now-playing format function interface;
 * invoke hands the nullable variant unchanged to invoke_cxx.
 */
package com.jalderix.nitro.queueplayer

import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
internal class Func_void_std__optional_std__variant_nitro__NullType__NowPlayingFormat___cxx private constructor(hybridData: HybridData) : Func_void_std__optional_std__variant_nitro__NullType__NowPlayingFormat__ {
  /**
   * Kept by DoNotStrip because no Kotlin code reads this field.
   */
  @DoNotStrip
  private val mHybridData: HybridData

  init {
    mHybridData = hybridData
  }

  override fun invoke(format: Variant_NullType_NowPlayingFormat?) {
    return invoke_cxx(format)
  }

  private external fun invoke_cxx(format: Variant_NullType_NowPlayingFormat?)
}
