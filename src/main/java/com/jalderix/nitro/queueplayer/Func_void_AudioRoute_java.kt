package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the Java/Kotlin callback for a C++ `std::function<void(AudioRoute)>`.
 * This implements the C++ `std::function` interface, wrapping a JNI call to a `(AudioRoute) -> Unit`.
 */
@Suppress("RedundantVisibilityModifier", "UNCHECKED_CAST", "LocalVariableName", "RedundantUnitReturnType", "ConvertSecondaryConstructorToPrimary")
@DoNotStrip
@Keep
public class Func_void_AudioRoute_java(
    private val function: (AudioRoute) -> Unit
): Func_void_AudioRoute {


  /**
   * Calls the wrapped lambda directly, without JNI. Any exception it throws reaches the caller.
   */
  public override fun invoke(route: AudioRoute): Unit {
    val __result = function(route)
    return __result
  }
}
