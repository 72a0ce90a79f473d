/*
 * Adapts a Kotlin lambda to the receivers function interface by calling it with the array as
 * given.
 */
package com.jalderix.nitro.queueplayer

import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
class Func_void_std__vector_CastReceiver__java(
  private val function: (Array<CastReceiver>) -> Unit
): Func_void_std__vector_CastReceiver_ {
  override fun invoke(receivers: Array<CastReceiver>) {
    return this.function(receivers)
  }
}
