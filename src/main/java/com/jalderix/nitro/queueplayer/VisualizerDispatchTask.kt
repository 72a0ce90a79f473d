package com.jalderix.nitro.queueplayer

import com.jalderix.nitro.core.ArrayBuffer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Delivers one analysed frame to a Visualizer subscriber on the callback executor, unless the
 * subscription was cancelled meanwhile. The parameter names are the ones MagnitudeListener passes:
 * pending is the subscription's cancelled flag, magnitudes the FFT magnitudes, secondaryMagnitudes
 * the raw samples (null unless asked for) and pendingCount the sample rate.
 */
internal class VisualizerDispatchTask(
    private val pending: AtomicBoolean,
    private val magnitudes: ArrayBuffer,
    private val secondaryMagnitudes: ArrayBuffer?,
    private val pendingCount: Int,
    private val callback: Function1<*, *>,
) : Runnable {
    override fun run() {
        if (pending.get()) return
        @Suppress("UNCHECKED_CAST")
        (callback as (VisualizerFrame) -> Unit)(
            VisualizerFrame(fft = magnitudes, samples = secondaryMagnitudes, sampleRate = pendingCount.toDouble())
        )
    }
}
