package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JVM callback for a C++ `std::function<void(AudioRoute)>`.
 * @see Func_void_AudioRoute_java
 * @see Func_void_AudioRoute_cxx
 */
@DoNotStrip
@Keep
sealed interface Func_void_AudioRoute: Function1<Any, Unit> {
  /**
   * Invokes the C++ std::function by calling directly into JNI.
   * The function is globally retained until the FBOX containing the C++ `std::function` is destroyed.
   */
  operator fun invoke(route: AudioRoute): Unit

  /**
   * This is the untyped bridge for calls through Function1. The argument must be an AudioRoute or
   * the cast throws ClassCastException.
   */
  @DoNotStrip
  @Keep
  @Suppress("unchecked_cast", "RedundantSuppression", "UNCHECKED_CAST")
  override fun invoke(p1: Any) {
    return invoke(route = p1 as AudioRoute)
  }
}
