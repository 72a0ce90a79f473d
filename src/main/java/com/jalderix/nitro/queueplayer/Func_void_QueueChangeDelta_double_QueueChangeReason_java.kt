/*
 * Adapts a three-argument Kotlin lambda to the queue-change callback interface, passing delta,
 * currentIndex and reason straight through in order.
 */
package com.jalderix.nitro.queueplayer

class Func_void_QueueChangeDelta_double_QueueChangeReason_java(private val function: (delta: QueueChangeDelta, currentIndex: Double, reason: QueueChangeReason) -> Unit): Func_void_QueueChangeDelta_double_QueueChangeReason {

  override fun invoke(delta: QueueChangeDelta, currentIndex: Double, reason: QueueChangeReason) {
    return function.invoke(delta, currentIndex, reason)
  }
}
