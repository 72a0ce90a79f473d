/*
 * Callback type taking a QueueChangeDelta, a current index as a Double, and a QueueChangeReason.
 */
package com.jalderix.nitro.queueplayer

fun interface Func_void_QueueChangeDelta_double_QueueChangeReason: (QueueChangeDelta, Double, QueueChangeReason) -> Unit {
  abstract override operator fun invoke(delta: QueueChangeDelta, currentIndex: Double, reason: QueueChangeReason)
}
