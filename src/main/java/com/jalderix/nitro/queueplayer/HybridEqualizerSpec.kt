/*
 * Declares what a Kotlin equalizer must provide: promise-returning commands for enabling, band
 * gains and presets, read-only enabled, band and preset state, and listener registration. Native
 * code registers listeners through the private _cxx bridges, which hand the native callback
 * wrapper to the abstract method and wrap its returned function in Func_void_java.
 */
package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.HybridObject
import com.jalderix.nitro.core.Promise

import dalvik.annotation.optimization.FastNative

/**
 * A Kotlin class representing the Equalizer HybridObject.
 * Implement this abstract class to create Kotlin-based instances of Equalizer.
 */
@DoNotStrip
@Keep
@Suppress("RedundantVisibilityModifier", "LocalVariableName", "PropertyName", "ClassName", "UNUSED_ANONYMOUS_PARAMETER")
abstract class HybridEqualizerSpec: HybridObject() {
  // Methods
  @DoNotStrip
  abstract fun setEnabled(enabled: Boolean): Promise<Unit>

  @DoNotStrip
  abstract fun setBandGain(index: Double, gainDb: Double): Promise<Unit>

  @DoNotStrip
  abstract fun setAllBandGains(gains: DoubleArray): Promise<Unit>

  @DoNotStrip
  abstract fun reset(): Promise<Unit>

  @DoNotStrip
  abstract fun applyPreset(name: String): Promise<Unit>

  @DoNotStrip
  abstract fun saveCustomPreset(name: String): Promise<Unit>

  @DoNotStrip
  abstract fun deleteCustomPreset(name: String): Promise<Unit>

  // Properties
  abstract val isEnabled: Boolean

  abstract val bands: Array<EqualizerBand>

  abstract val presets: Array<EqualizerPreset>

  // Listeners
  @DoNotStrip
  private fun onEnabledChange_cxx(callback: Func_void_bool): Func_void {
    // The native Func_void_bool is passed directly as (Boolean) -> Unit, and the returned () ->
    // Unit is wrapped so native code can invoke it later.
    val __result = onEnabledChange(callback)
    return Func_void_java(__result)
  }

  @DoNotStrip
  abstract fun onEnabledChange(callback: (Boolean) -> Unit): () -> Unit

  @DoNotStrip
  private fun onBandChange_cxx(callback: Func_void_std__vector_EqualizerBand_): Func_void {
    // Same bridging as onEnabledChange_cxx, for band-array callbacks.
    val __result = onBandChange(callback)
    return Func_void_java(__result)
  }

  @DoNotStrip
  abstract fun onBandChange(callback: (Array<EqualizerBand>) -> Unit): () -> Unit

  override fun toString(): String {
    return "[HybridObject " + "Equalizer" + "]"
  }

  /**
   * CxxPart links each instance to native code; initHybrid is marked FastNative for a faster JNI
   * transition.
   */
  open class CxxPart(javaPart: HybridEqualizerSpec): HybridObject.CxxPart(javaPart) {
    @FastNative
    external override fun initHybrid(): HybridData
  }

  companion object {
    protected const val TAG = "HybridEqualizerSpec"
  }

  /**
   * Each instance builds its own CxxPart bound to this object.
   */
  override fun createCxxPart(): CxxPart {
    return CxxPart(this)
  }
}
