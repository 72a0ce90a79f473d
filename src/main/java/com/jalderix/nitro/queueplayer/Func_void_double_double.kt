/*
 * Callback type taking two Doubles, a milestone and then a trackIndex.
 */
package com.jalderix.nitro.queueplayer

fun interface Func_void_double_double: (Double, Double) -> Unit {
  abstract override operator fun invoke(milestone: Double, trackIndex: Double)
}
