package com.jalderix.nitro.queueplayer

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Whether the visualizer may tap the engine's audio. Configure sets it from
 * PlayerConfig.visualizationEnabled (true when not given); ExoQueuePlayer2 reads it once when it
 * builds its audio chain, Visualizer on every subscribe.
 */
object VisualizationSettings {
    @JvmField
    val enabled = AtomicBoolean(true)
}

/** ExoQueuePlayer2's name for [VisualizationSettings]. */
typealias CacheFlags = VisualizationSettings
