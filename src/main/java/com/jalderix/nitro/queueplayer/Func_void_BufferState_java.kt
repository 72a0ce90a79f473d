package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the Java/Kotlin callback for a C++ `std::function<void(BufferState)>`.
 * This implements the C++ `std::function` interface, wrapping a JNI call to a `(BufferState) -> Unit`.
 */
@Suppress("RedundantVisibilityModifier", "UNCHECKED_CAST", "LocalVariableName", "RedundantUnitReturnType", "ConvertSecondaryConstructorToPrimary")
@DoNotStrip
@Keep
public class Func_void_BufferState_java(
    private val function: (BufferState) -> Unit
): Func_void_BufferState {


  /**
   * Calls the wrapped lambda directly, without JNI. Any exception it throws reaches the caller.
   */
  public override fun invoke(state: BufferState): Unit {
    val __result = function(state)
    return __result
  }
}
