package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JVM callback for a C++ `std::function<void()>`.
 */
@DoNotStrip
@Keep
@FunctionalInterface
fun interface Func_void: () -> Unit {
  /**
   * Because this is a fun interface, a plain Kotlin lambda converts to it.
   */
  fun invokeVoid()

  override fun invoke() = invokeVoid()
}
