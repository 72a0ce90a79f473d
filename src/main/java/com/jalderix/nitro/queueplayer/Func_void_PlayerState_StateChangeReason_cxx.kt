/*
 * Routes state-change callbacks into native code: invoke passes state and reason, in the same
 * order, to invoke_cxx, which is bound through mHybridData.
 */
package com.jalderix.nitro.queueplayer

import com.facebook.jni.HybridData

class Func_void_PlayerState_StateChangeReason_cxx private constructor(
  private val mHybridData: HybridData
): Func_void_PlayerState_StateChangeReason {

  override fun invoke(state: PlayerState, reason: StateChangeReason) {
    return invoke_cxx(state, reason)
  }

  private external fun invoke_cxx(state: PlayerState, reason: StateChangeReason)
}
