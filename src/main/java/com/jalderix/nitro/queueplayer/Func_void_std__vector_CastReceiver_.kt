/*
 * Functional interface for a callback receiving an array of CastReceiver values.
 */
package com.jalderix.nitro.queueplayer

import com.facebook.proguard.annotations.DoNotStrip

fun interface Func_void_std__vector_CastReceiver_: (Array<CastReceiver>) -> Unit {
  @DoNotStrip
  override fun invoke(receivers: Array<CastReceiver>)
}
