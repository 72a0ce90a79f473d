package com.jalderix.nitro.queueplayer

/**
 * Audio effects the service applies to its local player; Equalizer hands over the name of a
 * freshly saved custom preset.
 */
data class AudioEffectConfig(val equalizerPreset: String? = null)
