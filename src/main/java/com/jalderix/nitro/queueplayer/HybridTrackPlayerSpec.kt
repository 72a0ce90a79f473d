/*
 * Declares the contract of the TrackPlayer hybrid object: subclasses supply the state properties,
 * the Promise-returning commands and the listener registrations, while createCxxPart pairs each
 * instance with a CxxPart whose initHybrid is native. Numbers that cross the bridge, such as
 * indices, volume, speed and seconds, are typed Double. Each on* registration takes a Kotlin
 * function and returns a () -> Unit. The private _cxx twins take the Func_* callback types,
 * forward them to the matching abstract method and return the result wrapped in Func_void_java, so
 * native callers run the same subclass code.
 */
package com.jalderix.nitro.queueplayer

import com.facebook.jni.HybridData
import com.jalderix.nitro.core.HybridObject
import com.jalderix.nitro.core.Promise
import dalvik.annotation.optimization.FastNative

/**
 * An abstract base class for `TrackPlayer`
 */
@Suppress("KotlinJniMissingFunction", "KotlinJniUnknownMember", "ConvertSecondaryConstructorToPrimary", "RedundantSuppression", "RedundantUnitReturnType", "unused")
abstract class HybridTrackPlayerSpec: HybridObject() {
  /**
   * Creates the C++ part of this Hybrid Object.
   */
  override fun createCxxPart(): HybridTrackPlayerSpec.CxxPart {
    // Hands this instance to the CxxPart as its Java part; subclasses get this pairing unless they
    // override createCxxPart.
    return HybridTrackPlayerSpec.CxxPart(this)
  }

  /**
   * The C++ part of this Hybrid Object.
   */
  open class CxxPart(javaPart: HybridTrackPlayerSpec): HybridObject.CxxPart(javaPart) {
    @FastNative
    override external fun initHybrid(): HybridData
  }

  // Properties

  @get:Throws(InterruptedException::class)
  abstract val state: PlayerState
  abstract val bufferState: BufferState
  /**
   * Read as a Promise, so the queue arrives asynchronously rather than with the property access;
   * lookaheadCacheStatus works the same way.
   */
  abstract val queue: Promise<Array<TrackItem>>
  /**
   * A track index carried as Double, like every index parameter below, which is a Double or a
   * DoubleArray.
   */
  abstract val currentTrackIndex: Double
  abstract val currentTrackSource: TrackSource
  @get:Throws(InterruptedException::class)
  abstract val volume: Double
  abstract val isFullyBuffered: Boolean
  @get:Throws(InterruptedException::class)
  abstract val sleepTimer: SleepTimerState
  abstract val skipCapability: SkipCapability
  @Throws(InterruptedException::class)
  abstract fun getIsSeekable(): Boolean
  abstract val isCarConnected: Boolean
  abstract val playbackMode: PlaybackMode
  abstract val canSkipNext: Boolean
  abstract val canSkipPrevious: Boolean
  /**
   * Holds a Variant_NullType_NowPlayingFormat, while onNowPlayingFormatChange delivers a nullable
   * one, so listeners must also handle null.
   */
  abstract val nowPlayingFormat: Variant_NullType_NowPlayingFormat
  @get:Throws(InterruptedException::class)
  abstract val pitchCorrectionMode: PitchCorrectionMode
  @get:Throws(InterruptedException::class)
  abstract val playbackSpeed: Double
  /**
   * Every property here is read-only; changes go through the set* methods, such as
   * setReplayGainMode for this value.
   */
  abstract val replayGainMode: ReplayGainMode
  @get:Throws(InterruptedException::class)
  abstract val remoteControls: RemoteControlOptions
  abstract val lookaheadCacheStatus: Promise<CacheStatus>

  // Methods
  abstract fun configure(config: PlayerConfig): Promise<Unit>
  /**
   * startAtIndex is optional; the Promise carries Unit, so the caller learns only that the call
   * completed.
   */
  abstract fun setQueue(tracks: Array<TrackItem>, startAtIndex: Double?): Promise<Unit>
  /**
   * insertBefore is optional and, like the other indices, a Double position in the queue.
   */
  abstract fun addToQueue(tracks: Array<TrackItem>, insertBefore: Double?): Promise<Unit>
  /**
   * Takes several indices at once as a DoubleArray.
   */
  abstract fun removeFromQueue(indices: DoubleArray): Promise<Unit>
  abstract fun skipToIndex(index: Double): Promise<Unit>
  abstract fun setReplayGainMode(mode: ReplayGainMode): Promise<Unit>
  abstract fun play(): Promise<Unit>
  abstract fun pause(): Promise<Unit>
  abstract fun stop(): Promise<Unit>
  abstract fun destroy(): Promise<Unit>
  abstract fun skipToNext(): Promise<Unit>
  abstract fun skipToPrevious(): Promise<Unit>
  abstract fun seekTo(position: Double): Promise<Unit>
  abstract fun setVolume(volume: Double): Promise<Unit>
  abstract fun setPlaybackSpeed(rate: Double): Promise<Unit>
  abstract fun setPlaybackMode(mode: PlaybackMode): Promise<Unit>
  abstract fun setRepeatMode(mode: RepeatMode): Promise<Unit>
  /**
   * The only command whose Promise carries a value, a ShuffleResult.
   */
  abstract fun shuffleQueue(): Promise<ShuffleResult>
  abstract fun moveInQueue(fromIndex: Double, toIndex: Double): Promise<Unit>
  abstract fun clearQueue(): Promise<Unit>
  abstract fun setSleepTimer(seconds: Double): Promise<Unit>
  abstract fun setSleepTimerToTrackEnd(): Promise<Unit>
  abstract fun clearSleepTimer(): Promise<Unit>
  abstract fun retry(): Promise<Unit>
  abstract fun setPitchCorrectionMode(mode: PitchCorrectionMode): Promise<Unit>
  abstract fun setRemoteControls(options: RemoteControlOptions): Promise<Unit>
  abstract fun setLookaheadCache(config: LookaheadCacheConfig): Promise<Unit>
  abstract fun clearLookaheadCache(): Promise<Unit>
  /**
   * Each on* method registers a callback and returns a () -> Unit to the caller; arguments are
   * passed positionally as arg1, arg2 and so on, so onProgress delivers a single PlayerProgress.
   */
  abstract fun onProgress(callback: (arg1: PlayerProgress) -> Unit): () -> Unit
  abstract fun onPlaybackMilestone(callback: (arg1: Double, arg2: Double) -> Unit): () -> Unit
  /**
   * The listener gets the new PlayerState and its StateChangeReason together in one call.
   */
  abstract fun onStateChange(callback: (arg1: PlayerState, arg2: StateChangeReason) -> Unit): () -> Unit
  abstract fun onError(callback: (arg1: PlaybackError) -> Unit): () -> Unit
  abstract fun onBufferStateChange(callback: (arg1: BufferState) -> Unit): () -> Unit
  abstract fun onSleepTimerChange(callback: (arg1: SleepTimerState) -> Unit): () -> Unit
  abstract fun onServiceReady(callback: (arg1: ServiceReadyReason) -> Unit): () -> Unit
  abstract fun onCarConnect(callback: () -> Unit): () -> Unit
  abstract fun onCarDisconnect(callback: () -> Unit): () -> Unit
  abstract fun onNowPlayingFormatChange(callback: (arg1: Variant_NullType_NowPlayingFormat?) -> Unit): () -> Unit
  abstract fun onCacheStatusChange(callback: (arg1: CacheStatus) -> Unit): () -> Unit
  /**
   * The callback answers with a nested Promise: the outer one resolves to an inner Promise, which
   * then resolves to the Array<BrowseItem>, so a consumer awaits twice to get the items; the next
   * three registrations follow the same shape.
   */
  abstract fun onSearchRequest(callback: (arg1: String) -> Promise<Promise<Array<BrowseItem>>>): () -> Unit
  abstract fun onBrowseRequest(callback: (arg1: String) -> Promise<Promise<Array<BrowseItem>>>): () -> Unit
  abstract fun onPlayFromSearchRequest(callback: (arg1: MediaSearchRequest) -> Promise<Promise<Array<TrackItem>>>): () -> Unit
  abstract fun onPlayFromIdRequest(callback: (arg1: String) -> Promise<Promise<Array<TrackItem>>>): () -> Unit
  /**
   * Together with setBrowseSnapshot, one of only two methods here that return nothing, neither a
   * Promise nor a () -> Unit.
   */
  abstract fun donateVoiceVocabulary(vocabulary: VoiceVocabulary)
  abstract fun setBrowseSnapshot(snapshot: BrowseSnapshot)
  abstract fun onQueueChange(callback: (arg1: QueueChangeDelta, arg2: Double, arg3: QueueChangeReason) -> Unit): () -> Unit
  /**
   * Four arguments: a TrackItem that may be null, a Double, the TrackChangeReason and a Double
   * that may be null.
   */
  abstract fun onTrackChange(callback: (arg1: TrackItem?, arg2: Double, arg3: TrackChangeReason, arg4: Double?) -> Unit): () -> Unit
  abstract fun onQueueEnd(callback: () -> Unit): () -> Unit
  abstract fun onSkipCapabilityChange(callback: (arg1: SkipCapability) -> Unit): () -> Unit
  abstract fun onFullyBufferedChange(callback: (arg1: Boolean) -> Unit): () -> Unit

  // Private C++ Callback wrappers
  private fun onProgress_cxx(callback: Func_void_PlayerProgress): Func_void {
    // Native callers register through these wrappers; the Func_* value is passed straight to the
    // Kotlin method, which compiles only because each such type is also the matching Kotlin
    // function type.
    val __result = onProgress(callback)
    // The () -> Unit that the registration returns is wrapped in Func_void_java so it can go back
    // out as a Func_void.
    return Func_void_java(__result)
  }
  private fun onPlaybackMilestone_cxx(callback: Func_void_double_double): Func_void {
    val __result = onPlaybackMilestone(callback)
    return Func_void_java(__result)
  }
  private fun onStateChange_cxx(callback: Func_void_PlayerState_StateChangeReason): Func_void {
    val __result = onStateChange(callback)
    return Func_void_java(__result)
  }
  private fun onError_cxx(callback: Func_void_PlaybackError): Func_void {
    val __result = onError(callback)
    return Func_void_java(__result)
  }
  private fun onBufferStateChange_cxx(callback: Func_void_BufferState): Func_void {
    val __result = onBufferStateChange(callback)
    return Func_void_java(__result)
  }
  private fun onSleepTimerChange_cxx(callback: Func_void_SleepTimerState): Func_void {
    val __result = onSleepTimerChange(callback)
    return Func_void_java(__result)
  }
  private fun onServiceReady_cxx(callback: Func_void_ServiceReadyReason): Func_void {
    val __result = onServiceReady(callback)
    return Func_void_java(__result)
  }
  /**
   * Func_void serves as both the callback and the return type, because car connect, car disconnect
   * and queue end pass no arguments.
   */
  private fun onCarConnect_cxx(callback: Func_void): Func_void {
    val __result = onCarConnect(callback)
    return Func_void_java(__result)
  }
  private fun onCarDisconnect_cxx(callback: Func_void): Func_void {
    val __result = onCarDisconnect(callback)
    return Func_void_java(__result)
  }
  /**
   * The callback type's name spells out the optional variant, matching the nullable parameter of
   * onNowPlayingFormatChange.
   */
  private fun onNowPlayingFormatChange_cxx(callback: Func_void_std__optional_std__variant_nitro__NullType__NowPlayingFormat__): Func_void {
    val __result = onNowPlayingFormatChange(callback)
    return Func_void_java(__result)
  }
  private fun onCacheStatusChange_cxx(callback: Func_void_CacheStatus): Func_void {
    val __result = onCacheStatusChange(callback)
    return Func_void_java(__result)
  }
  /**
   * Search and browse share one Func type, since both take a String and answer with a nested
   * Promise of BrowseItem arrays.
   */
  private fun onSearchRequest_cxx(callback: Func_std__shared_ptr_Promise_std__shared_ptr_Promise_std__vector_BrowseItem______std__string): Func_void {
    val __result = onSearchRequest(callback)
    return Func_void_java(__result)
  }
  private fun onBrowseRequest_cxx(callback: Func_std__shared_ptr_Promise_std__shared_ptr_Promise_std__vector_BrowseItem______std__string): Func_void {
    val __result = onBrowseRequest(callback)
    return Func_void_java(__result)
  }
  private fun onPlayFromSearchRequest_cxx(callback: Func_std__shared_ptr_Promise_std__shared_ptr_Promise_std__vector_TrackItem______MediaSearchRequest): Func_void {
    val __result = onPlayFromSearchRequest(callback)
    return Func_void_java(__result)
  }
  private fun onPlayFromIdRequest_cxx(callback: Func_std__shared_ptr_Promise_std__shared_ptr_Promise_std__vector_TrackItem______std__string): Func_void {
    val __result = onPlayFromIdRequest(callback)
    return Func_void_java(__result)
  }
  private fun onQueueChange_cxx(callback: Func_void_QueueChangeDelta_double_QueueChangeReason): Func_void {
    val __result = onQueueChange(callback)
    return Func_void_java(__result)
  }
  private fun onTrackChange_cxx(callback: Func_void_std__optional_TrackItem__double_TrackChangeReason_std__optional_double_): Func_void {
    val __result = onTrackChange(callback)
    return Func_void_java(__result)
  }
  private fun onQueueEnd_cxx(callback: Func_void): Func_void {
    val __result = onQueueEnd(callback)
    return Func_void_java(__result)
  }
  private fun onSkipCapabilityChange_cxx(callback: Func_void_SkipCapability): Func_void {
    val __result = onSkipCapabilityChange(callback)
    return Func_void_java(__result)
  }
  /**
   * Func_void_bool carries the fully-buffered flag that onFullyBufferedChange reports.
   */
  private fun onFullyBufferedChange_cxx(callback: Func_void_bool): Func_void {
    val __result = onFullyBufferedChange(callback)
    return Func_void_java(__result)
  }

  /**
   * A fixed label with no instance state, so every TrackPlayer prints the same text.
   */
  override fun toString(): String {
    return "[HybridObject TrackPlayer]"
  }

  companion object {
    /**
     * Protected inside the companion object, so only this class and its subclasses can see the
     * tag.
     */
    protected const val TAG = "HybridTrackPlayerSpec"
  }
}
