package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the Java/Kotlin callback for a C++ `std::function<void(CastLocalNetworkPermissionEvent)>`.
 * This implements the C++ `std::function` interface, wrapping a JNI call to a `(CastLocalNetworkPermissionEvent) -> Unit`.
 */
@Suppress("RedundantVisibilityModifier", "UNCHECKED_CAST", "LocalVariableName", "RedundantUnitReturnType", "ConvertSecondaryConstructorToPrimary")
@DoNotStrip
@Keep
public class Func_void_CastLocalNetworkPermissionEvent_java(
    private val function: (CastLocalNetworkPermissionEvent) -> Unit
): Func_void_CastLocalNetworkPermissionEvent {


  /**
   * Calls the wrapped lambda directly, without JNI. Any exception it throws reaches the caller.
   */
  public override fun invoke(event: CastLocalNetworkPermissionEvent): Unit {
    val __result = function(event)
    return __result
  }
}
