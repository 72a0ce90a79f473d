/*
 * Stage 0 applies the gains named "Flat" and returns Unit; any other stage returns a copy of the
 * native equalizer's gains.
 */
package com.jalderix.nitro.queueplayer

class EqualizerPresetTask(
    private val equalizer: Equalizer,
    private val stage: Int,
) {
    fun run(): Any {
        return when (stage) {
            0 -> {
                equalizer.applyGainsByName("Flat")
                Unit
            }

            else ->
                equalizer.nativeEqualizer.gains
                    .copyOf()
        }
    }
}
