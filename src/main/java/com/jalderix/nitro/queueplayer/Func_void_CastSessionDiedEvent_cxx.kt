/*
 * Adapts a native callback to the Kotlin callback interface: invoke passes the event to native
 * code held by mHybridData.
 */
package com.jalderix.nitro.queueplayer

import com.facebook.jni.HybridData

class Func_void_CastSessionDiedEvent_cxx private constructor(
  private val mHybridData: HybridData
): Func_void_CastSessionDiedEvent {

  override fun invoke(event: CastSessionDiedEvent) {
    return invoke_cxx(event)
  }

  private external fun invoke_cxx(event: CastSessionDiedEvent)
}
