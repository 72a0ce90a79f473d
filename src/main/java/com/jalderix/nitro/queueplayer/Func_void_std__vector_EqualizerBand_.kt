/*
 * Functional interface for a callback receiving an array of EqualizerBand values.
 */
package com.jalderix.nitro.queueplayer

import com.facebook.proguard.annotations.DoNotStrip

fun interface Func_void_std__vector_EqualizerBand_: (Array<EqualizerBand>) -> Unit {
  @DoNotStrip
  override fun invoke(bands: Array<EqualizerBand>)
}
