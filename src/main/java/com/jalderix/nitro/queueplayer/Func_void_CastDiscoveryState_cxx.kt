package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the C++ `std::function<void(CastDiscoveryState)>`.
 * Holds a strong reference to the C++ `std::function` instance under the hood.
 * This callback is is used to call TypeScript/JS functions from C++.
 */
@Suppress("ConvertSecondaryConstructorToPrimary", "KotlinJniMissingFunction")
@DoNotStrip
@Keep
internal class Func_void_CastDiscoveryState_cxx: Func_void_CastDiscoveryState {
  /**
   * Owns the native peer that keeps the C++ std::function alive.
   */
  @DoNotStrip
  private val mHybridData: HybridData

  /**
   * Constructed only from native code through JNI.
   */
  @DoNotStrip
  @Keep
  private constructor(hybridData: HybridData) {
    mHybridData = hybridData
  }

  override operator fun invoke(state: CastDiscoveryState): Unit {
    return invoke_cxx(state)
  }

  /**
   * Implemented in C++, with no Kotlin body.
   */
  @DoNotStrip
  @Keep
  private external fun invoke_cxx(state: CastDiscoveryState): Unit
}
