/*
 * Connects visualizer subscriptions to the current playback engine. Each subscribe builds an FFT
 * analyzer whose listener shares a cancel flag, records it, and adds it as an audio sink if an
 * engine is attached. attachEngine and detachEngine move every recorded analyzer between engines,
 * so subscriptions outlive engine changes. Constructing an instance evicts the previously active
 * one and attaches to the service's current engine. The returned disposer sets the flag, forgets
 * the subscription and removes its sink.
 */
package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.ArrayBuffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Runs FFT analysis on the active [PlaybackEngine]'s audio output.
 *
 * Each subscription registers an [FftSpectrumAnalyzer] with the engine.
 * Only one instance is attached to the engine at a time; error callbacks
 * are dispatched on a single-threaded executor.
 */
@DoNotStrip
@Keep
@Suppress("unused")
class Visualizer : HybridVisualizerSpec() {
    /**
     * Null while no engine is attached; subscribe and the disposer add or remove sinks only when
     * it is set.
     */
    @Volatile
    private var playbackEngine: PlaybackEngine? = null

    /**
     * Copy-on-write, so the engine loops can iterate while subscribe or a disposer changes the
     * list.
     */
    private val subscribers = CopyOnWriteArrayList<Subscription>()
    /**
     * Ids start at 1 and are unique within one instance.
     */
    private val subscriptionIds = AtomicLong(1)
    internal val callbackExecutor =
        Executors.newSingleThreadExecutor { runnable -> Thread(runnable, "VisualizerCallback") }
    private val engineLock = Any()

    /**
     * Takeover order: the previous instance's sinks leave its engine and its subscription list is
     * emptied before this instance becomes active.
     */
    init {
        // Only one Visualizer can own the engine at a time. Detach any
        // previously-attached instance before claiming.
        activeInstance?.let { previous ->
            previous.detachEngine()
            // Drop the previous instance's subscribers.
            val prevEngine = previous.playbackEngine
            previous.subscribers.forEach {
                if (prevEngine != null) prevEngine.removeAudioBufferSink(it.processor)
            }
            previous.subscribers.clear()
        }
        activeInstance = this

        synchronized(engineLock) {
            PlaybackService.activeEngine?.let { attachEngine(it) }
        }
    }

    override val subscriberCount: Double
        get() = subscribers.size.toDouble()

    override fun subscribe(
        config: VisualizerConfig,
        onFrame: (VisualizerFrame) -> Unit,
        onError: (VisualizerErrorReason) -> Unit
    ): () -> Unit {
        // When disabled, the error is posted to the executor instead of being called inline, and
        // the returned disposer does nothing.
        if (!VisualizationSettings.enabled.get()) {
            callbackExecutor.execute {
                onError(VisualizerErrorReason.VISUALIZATION_DISABLED)
            }
            return { }
        }

        val fftSize = config.fftSize.toInt()
        val updateIntervalMs = config.updateIntervalMs.toInt()
        // A null includeSamples counts as false.
        val includeSamples = config.includeSamples ?: false

        // One flag is shared by the listener and the subscription; the disposer sets it before it
        // removes the sink.
        val canceled = AtomicBoolean(false)
        val processor =
            FftSpectrumAnalyzer(
                fftSize = fftSize,
                intervalMs = updateIntervalMs,
                keepSamples = includeSamples,
                callback =
                    MagnitudeListener(this, canceled, onFrame)
            )

        val subscription =
            Subscription(
                id = subscriptionIds.getAndIncrement(),
                processor = processor,
                disposed = canceled
            )
        subscribers.add(subscription)
        // With no engine attached yet, the analyzer waits in the list until attachEngine adds it.
        playbackEngine?.addAudioBufferSink(processor)

        return {
            canceled.set(true)
            subscribers.remove(subscription)
            playbackEngine?.removeAudioBufferSink(processor)
        }
    }

    internal fun detachEngine() {
        val engine = playbackEngine ?: return
        subscribers.forEach { engine.removeAudioBufferSink(it.processor) }
        playbackEngine = null
    }

    /**
     * Detaching first removes every sink from any old engine, so re-attaching never leaves a sink
     * on two engines.
     */
    internal fun attachEngine(playbackEngine: PlaybackEngine) {
        detachEngine()
        this.playbackEngine = playbackEngine
        subscribers.forEach { playbackEngine.addAudioBufferSink(it.processor) }
    }

    companion object {
        @Volatile
        internal var activeInstance: Visualizer? = null

        @JvmStatic
        fun toArrayBuffer(array: FloatArray): ArrayBuffer {
            val buffer =
                ByteBuffer
                    .allocateDirect(array.size * Float.SIZE_BYTES)
                    .order(ByteOrder.nativeOrder())

            array.forEach(buffer::putFloat)
            buffer.rewind()
            return ArrayBuffer(buffer.duplicate().order(ByteOrder.nativeOrder()).apply { clear() })
        }
    }
}
