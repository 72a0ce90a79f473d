/*
 * Adapts a two-argument Kotlin lambda to the milestone callback, passing milestone and trackIndex
 * through in order.
 */
package com.jalderix.nitro.queueplayer

class Func_void_double_double_java(private val function: (milestone: Double, trackIndex: Double) -> Unit): Func_void_double_double {

  override fun invoke(milestone: Double, trackIndex: Double) {
    return function.invoke(milestone, trackIndex)
  }
}
