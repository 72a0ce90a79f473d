/*
 * Native-backed queue-change callback: invoke sends delta, currentIndex and reason unchanged to
 * invoke_cxx, and the argument order must match the native signature bound through mHybridData.
 */
package com.jalderix.nitro.queueplayer

import com.facebook.jni.HybridData

class Func_void_QueueChangeDelta_double_QueueChangeReason_cxx private constructor(
  private val mHybridData: HybridData
): Func_void_QueueChangeDelta_double_QueueChangeReason {

  override fun invoke(delta: QueueChangeDelta, currentIndex: Double, reason: QueueChangeReason) {
    return invoke_cxx(delta, currentIndex, reason)
  }

  private external fun invoke_cxx(delta: QueueChangeDelta, currentIndex: Double, reason: QueueChangeReason)
}
