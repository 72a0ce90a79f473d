package com.jalderix.nitro.queueplayer

import com.facebook.jni.HybridData
import com.jalderix.nitro.core.HybridObject
import dalvik.annotation.optimization.FastNative

/**
 * An abstract base class for `Visualizer`
 */
@Suppress("KotlinJniMissingFunction", "KotlinJniUnknownMember", "ConvertSecondaryConstructorToPrimary", "RedundantSuppression", "RedundantUnitReturnType", "unused")
abstract class HybridVisualizerSpec: HybridObject() {
  /**
   * Creates the C++ part of this Hybrid Object.
   */
  override fun createCxxPart(): HybridVisualizerSpec.CxxPart {
    return HybridVisualizerSpec.CxxPart(this)
  }

  /**
   * The C++ part of this Hybrid Object.
   */
  open class CxxPart(javaPart: HybridVisualizerSpec): HybridObject.CxxPart(javaPart) {
    /**
     * The native side implements initHybrid. FastNative requires the call to be short and
     * non-blocking.
     */
    @FastNative
    override external fun initHybrid(): HybridData
  }

  // Properties

  abstract val subscriberCount: Double

  // Methods
  abstract fun subscribe(config: VisualizerConfig, onFrame: (arg1: VisualizerFrame) -> Unit, onError: (arg1: VisualizerErrorReason) -> Unit): () -> Unit

  // Private C++ Callback wrappers
  private fun subscribe_cxx(config: VisualizerConfig, onFrame: Func_void_VisualizerFrame, onError: Func_void_VisualizerErrorReason): Func_void {
    // Both callbacks are registered together. The returned function goes back to native code
    // wrapped as a Func_void.
    val __result = subscribe(config, onFrame, onError)
    return Func_void_java(__result)
  }

  override fun toString(): String {
    return "[HybridObject Visualizer]"
  }

  companion object {
    protected const val TAG = "HybridVisualizerSpec"
  }
}
