package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the Java/Kotlin callback for a C++ `std::function<void(CastRoute)>`.
 * This implements the C++ `std::function` interface, wrapping a JNI call to a `(CastRoute) -> Unit`.
 */
@Suppress("RedundantVisibilityModifier", "UNCHECKED_CAST", "LocalVariableName", "RedundantUnitReturnType", "ConvertSecondaryConstructorToPrimary")
@DoNotStrip
@Keep
public class Func_void_CastRoute_java(
    private val function: (CastRoute) -> Unit
): Func_void_CastRoute {


  /**
   * Calls the wrapped lambda directly, without JNI. Any exception it throws reaches the caller.
   */
  public override fun invoke(route: CastRoute): Unit {
    val __result = function(route)
    return __result
  }
}
