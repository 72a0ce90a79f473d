/*
 * Sends each SleepTimerState callback to native code by calling invoke_cxx, whose native side is
 * held by mHybridData.
 */
package com.jalderix.nitro.queueplayer

import com.facebook.jni.HybridData

class Func_void_SleepTimerState_cxx private constructor(
  private val mHybridData: HybridData
): Func_void_SleepTimerState {

  override fun invoke(state: SleepTimerState) {
    return invoke_cxx(state)
  }

  private external fun invoke_cxx(state: SleepTimerState)
}
