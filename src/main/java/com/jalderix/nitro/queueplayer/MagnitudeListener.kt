package com.jalderix.nitro.queueplayer

import java.util.concurrent.atomic.AtomicBoolean

/**
		 * Converts the raw magnitude arrays into ArrayBuffers and dispatches them
		 * on the visualizer's callback executor.
		 */
		class MagnitudeListener(
			val visualizer: Visualizer,
			val pending: AtomicBoolean,
			val callback: Function1<*, *>
		) : (FloatArray, FloatArray?, Int) -> Unit {

			/**
			 * Buffers are built on the calling thread, and only the dispatch runs on
			 * callbackExecutor. A null secondary stays null.
			 */
			override fun invoke(magnitudes: FloatArray, secondary: FloatArray?, pendingCount: Int) {
				val magnitudesBuffer = Visualizer.toArrayBuffer(magnitudes)
				val secondaryBuffer = secondary?.let { Visualizer.toArrayBuffer(it) }

				visualizer.callbackExecutor.execute(
					VisualizerDispatchTask(
						pending = pending,
						magnitudes = magnitudesBuffer,
						secondaryMagnitudes = secondaryBuffer, // Pass to Task
						pendingCount = pendingCount,
						callback = callback
					)
				)
			}
		}
