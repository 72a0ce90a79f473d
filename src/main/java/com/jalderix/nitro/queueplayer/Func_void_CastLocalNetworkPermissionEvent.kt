package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JVM callback for a C++ `std::function<void(CastLocalNetworkPermissionEvent)>`.
 * @see Func_void_CastLocalNetworkPermissionEvent_java
 * @see Func_void_CastLocalNetworkPermissionEvent_cxx
 */
@DoNotStrip
@Keep
sealed interface Func_void_CastLocalNetworkPermissionEvent: Function1<Any, Unit> {
  /**
   * Invokes the C++ std::function by calling directly into JNI.
   * The function is globally retained until the FBOX containing the C++ `std::function` is destroyed.
   */
  operator fun invoke(event: CastLocalNetworkPermissionEvent): Unit

  /**
   * This is the untyped bridge for calls through Function1. The argument must be a
   * CastLocalNetworkPermissionEvent or the cast throws ClassCastException.
   */
  @DoNotStrip
  @Keep
  @Suppress("unchecked_cast", "RedundantSuppression", "UNCHECKED_CAST")
  override fun invoke(p1: Any) {
    return invoke(event = p1 as CastLocalNetworkPermissionEvent)
  }
}
