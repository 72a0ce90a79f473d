/*
 * Declares what a Kotlin cast manager must provide: promise-returning commands, read-only route
 * and discovery state, and listener registration. Native code registers listeners through the
 * private _cxx bridges, which are annotated DoNotStrip and never called from Kotlin. Each bridge
 * passes the native callback wrapper, itself a Kotlin function type, to the abstract method and
 * wraps the function it returns in Func_void_java. createCxxPart supplies the CxxPart whose native
 * initHybrid creates the HybridData link.
 */
package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.HybridObject
import com.jalderix.nitro.core.Promise

import dalvik.annotation.optimization.FastNative

/**
 * A Kotlin class representing the CastManager HybridObject.
 * Implement this abstract class to create Kotlin-based instances of CastManager.
 */
@DoNotStrip
@Keep
@Suppress("RedundantVisibilityModifier", "LocalVariableName", "PropertyName", "ClassName", "UNUSED_ANONYMOUS_PARAMETER")
abstract class HybridCastManagerSpec: HybridObject() {
  // Methods
  @DoNotStrip
  abstract fun connect(receiverId: String, options: CastConnectOptions?): Promise<Unit>

  @DoNotStrip
  abstract fun disconnect(): Promise<Unit>

  @DoNotStrip
  abstract fun startDiscovery(): Promise<Unit>

  @DoNotStrip
  abstract fun stopDiscovery(): Promise<Unit>

  @DoNotStrip
  abstract fun configure(config: CastConfigureOptions): Promise<Unit>

  @DoNotStrip
  abstract fun setRouteVolume(value: Double): Promise<Unit>

  @DoNotStrip
  abstract fun submitPairingPin(pin: String): Promise<Unit>

  @DoNotStrip
  abstract fun requestLocalNetworkPermission(): Promise<CastLocalNetworkPermission>

  @DoNotStrip
  abstract fun showSystemPicker(): Promise<Unit>

  // Properties
  abstract val receivers: Array<CastReceiver>

  abstract val isDiscovering: Boolean

  abstract val currentRoute: CastRoute?

  abstract val routeVolume: Double

  abstract val supportedProtocols: Array<CastProtocol>

  abstract val localNetworkPermissionState: CastLocalNetworkPermission

  abstract val currentAudioRoute: AudioRoute

  // Listeners
  @DoNotStrip
  private fun onReceiversChange_cxx(callback: Func_void_std__vector_CastReceiver_): Func_void {
    // The implementation receives the native wrapper directly, because
    // Func_void_std__vector_CastReceiver_ extends (Array<CastReceiver>) -> Unit.
    val __result = onReceiversChange(callback)
    // Wrapping the returned () -> Unit gives native code a Func_void it can invoke later.
    return Func_void_java(__result)
  }

  @DoNotStrip
  abstract fun onReceiversChange(callback: (Array<CastReceiver>) -> Unit): () -> Unit

  @DoNotStrip
  private fun onDiscoveryStateChange_cxx(callback: Func_void_CastDiscoveryState): Func_void {
    // Same bridging as onReceiversChange_cxx, for discovery-state callbacks.
    val __result = onDiscoveryStateChange(callback)
    return Func_void_java(__result)
  }

  @DoNotStrip
  abstract fun onDiscoveryStateChange(callback: (CastDiscoveryState) -> Unit): () -> Unit

  @DoNotStrip
  private fun onRouteChange_cxx(callback: Func_void_CastRoute): Func_void {
    // Same bridging, for route-change callbacks.
    val __result = onRouteChange(callback)
    return Func_void_java(__result)
  }

  @DoNotStrip
  abstract fun onRouteChange(callback: (CastRoute) -> Unit): () -> Unit

  @DoNotStrip
  private fun onSessionDied_cxx(callback: Func_void_CastSessionDiedEvent): Func_void {
    // Same bridging, for session-died events.
    val __result = onSessionDied(callback)
    return Func_void_java(__result)
  }

  @DoNotStrip
  abstract fun onSessionDied(callback: (CastSessionDiedEvent) -> Unit): () -> Unit

  @DoNotStrip
  private fun onLocalNetworkPermissionChange_cxx(callback: Func_void_CastLocalNetworkPermissionEvent): Func_void {
    // Same bridging, for local network permission events.
    val __result = onLocalNetworkPermissionChange(callback)
    return Func_void_java(__result)
  }

  @DoNotStrip
  abstract fun onLocalNetworkPermissionChange(callback: (CastLocalNetworkPermissionEvent) -> Unit): () -> Unit

  @DoNotStrip
  private fun onAudioRouteChange_cxx(callback: Func_void_AudioRoute): Func_void {
    // Same bridging, for audio-route callbacks.
    val __result = onAudioRouteChange(callback)
    return Func_void_java(__result)
  }

  @DoNotStrip
  abstract fun onAudioRouteChange(callback: (AudioRoute) -> Unit): () -> Unit

  override fun toString(): String {
    return "[HybridObject " + "CastManager" + "]"
  }

  /**
   * CxxPart ties each instance to its native counterpart; FastNative on initHybrid is the Android
   * hint for a faster JNI transition.
   */
  open class CxxPart(javaPart: HybridCastManagerSpec): HybridObject.CxxPart(javaPart) {
    @FastNative
    external override fun initHybrid(): HybridData
  }

  companion object {
    protected const val TAG = "HybridCastManagerSpec"
  }

  /**
   * Each instance gets its own CxxPart bound to this object.
   */
  override fun createCxxPart(): CxxPart {
    return CxxPart(this)
  }
}
