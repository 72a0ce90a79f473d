package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the Java/Kotlin callback for a C++ `std::function<void(CacheStatus)>`.
 * This implements the C++ `std::function` interface, wrapping a JNI call to a `(CacheStatus) -> Unit`.
 */
@Suppress("RedundantVisibilityModifier", "UNCHECKED_CAST", "LocalVariableName", "RedundantUnitReturnType", "ConvertSecondaryConstructorToPrimary")
@DoNotStrip
@Keep
public class Func_void_CacheStatus_java(
    private val function: (CacheStatus) -> Unit
): Func_void_CacheStatus {


  /**
   * Calls the wrapped lambda directly, without JNI. Any exception it throws reaches the caller.
   */
  public override fun invoke(status: CacheStatus): Unit {
    val __result = function(status)
    return __result
  }
}
