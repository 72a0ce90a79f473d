package audio

import android.media.audiofx.AudioEffect
import android.media.audiofx.DynamicsProcessing
import com.jalderix.nitro.queueplayer.AudioEqualizerPresets
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.sqrt

/**
 * The front of the equalizer: the band gains and the on/off state, and the DynamicsProcessing
 * effects that carry them, one per audio session of the engine. Attaching an effect to a session
 * is DispatchFunction opcode 9 (it builds a pre-EQ-only DynamicsProcessing for channelCount
 * channels, calls [configure], sets [enabled] and puts it in [effects]); every later change here
 * is pushed to all effects at once.
 */
class EqualizerProcessor(val channelCount: Int) {
    /** Session id to its effect. */
    val effects = ConcurrentHashMap<Int, AudioEffect>()

    private val frequencies = AudioEqualizerPresets.BAND_FREQUENCIES_HZ

    /** Gains in dB, one per band of AudioEqualizerPresets.BAND_FREQUENCIES_HZ (all 0 = flat). */
    @Volatile
    var gains = FloatArray(frequencies.size)
        private set

    @Volatile
    private var on = false

    val isEnabled: Boolean
        get() = on

    /**
     * The name DispatchFunction opcode 9 reads. Setting it (AirPlayDiscoveryTask kind 0) only
     * records the state; that caller switches each of [processors] itself.
     */
    var enabled: Boolean
        get() = on
        @JvmName("assignEnabled")
        set(value) {
            on = value
        }

    /** The name AirPlayDiscoveryTask kind 0 uses for [effects]. */
    val processors: ConcurrentHashMap<Int, AudioEffect> get() = effects

    fun setEnabled(enabled: Boolean) {
        on = enabled
        effects.values.forEach { it.setEnabled(enabled) }
    }

    /** Sets the gain of the band at exactly frequencyHz; false when there is no such band. */
    fun updateBandGain(frequencyHz: Int, gainDb: Float): Boolean {
        val index = frequencies.indexOf(frequencyHz)
        if (index < 0) return false
        gains = gains.copyOf().also { it[index] = gainDb }
        pushToEffects()
        return true
    }

    /** Sets all band gains; the array has one value per band. */
    fun applyGains(newGains: FloatArray) {
        require(newGains.size == frequencies.size) { "Expected ${frequencies.size} gains, got ${newGains.size}" }
        gains = newGains.copyOf()
        pushToEffects()
    }

    /**
     * Writes the current gains into the pre-EQ of processing, band i reaching up to the geometric
     * middle between its centre frequency and the next one (the last up to 20 kHz).
     */
    fun configure(processing: DynamicsProcessing) {
        val current = gains
        for (i in frequencies.indices) {
            val cutoff = if (i + 1 < frequencies.size) {
                sqrt(frequencies[i].toDouble() * frequencies[i + 1]).toFloat()
            } else {
                20_000f
            }
            processing.setPreEqBandAllChannelsTo(i, DynamicsProcessing.EqBand(true, cutoff, current[i]))
        }
    }

    private fun pushToEffects() {
        effects.values.forEach { effect ->
            if (effect is DynamicsProcessing) configure(effect)
        }
    }

    /** Releases every effect; the gains and the on/off state stay for the next engine. */
    fun release() {
        val sessions = effects.keys.toList()
        sessions.forEach { effects.remove(it)?.release() }
    }
}
