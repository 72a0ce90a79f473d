/*
 * Adapts a Kotlin lambda to the bands function interface by calling it with the array as given.
 */
package com.jalderix.nitro.queueplayer

import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
class Func_void_std__vector_EqualizerBand__java(
  private val function: (Array<EqualizerBand>) -> Unit
): Func_void_std__vector_EqualizerBand_ {
  override fun invoke(bands: Array<EqualizerBand>) {
    return this.function(bands)
  }
}
