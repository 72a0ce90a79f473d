package com.jalderix.nitro.queueplayer

import android.util.Log
import audio.EqualizerProcessor
import app.bridge.MultiTypeHolder
import app.dispatch.DispatchFunction
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.NitroModules
import com.jalderix.nitro.core.Promise
import kotlin.math.roundToInt

/**
 * Native equalizer exposed to JS. It keeps the JS-facing API small (bands, presets, and callbacks)
 * while delegating DynamicsProcessing to [EqualizerProcessor] and custom presets to [CustomPresetStore].
 */
@DoNotStrip
class Equalizer : HybridEqualizerSpec() {
	internal val nativeEqualizer = EqualizerProcessor(1)
	/** The name DispatchFunction opcode 9 uses for [nativeEqualizer]. */
	internal val engine: EqualizerProcessor get() = nativeEqualizer
	private var engineUnsubscriber: (() -> Unit)? = null

	/**
	 * Releases the previous instance's subscription and processor, so only the newest instance
	 * holds one. This runs before bandListeners and the fields below are initialized, so nothing
	 * called from here may touch them.
	 */
	init {
		activeInstance?.let { previous ->
			previous.engineUnsubscriber?.invoke()
			previous.engineUnsubscriber = null
			previous.nativeEqualizer.release()
		}
		activeInstance = this
		PlaybackService.activeEngine?.let { attachEngine(it) }
	}

	private val bandListeners = MultiTypeHolder<(Array<EqualizerBand>) -> Unit>()
	internal val enabledListeners = MultiTypeHolder<(Boolean) -> Unit>()
	// Created on first use; null when no preset store is available.
	internal val presetStore: CustomPresetStore? by lazy { NitroModules.applicationContext?.let { CustomPresetStore(it) } }

	override val isEnabled: Boolean
		get() = nativeEqualizer.isEnabled

	override val bands: Array<EqualizerBand>
		get() = currentBands()

	override val presets: Array<EqualizerPreset>
		get() {
			// Built-ins come first in PRESETS key order, then custom presets sorted by name.
			val builtInNames = AudioEqualizerPresets.PRESETS.keys.toList()
			val builtins = Array(builtInNames.size) { i ->
				val name = builtInNames[i]
				// !! relies on every PRESETS key resolving to gains.
				val gains = AudioEqualizerPresets.getPresetGains(name)!!
				EqualizerPreset(
					name = name,
					gains = DoubleArray(gains.size) { gains[it].toDouble() },
					builtin = true
				)
			}
			val custom: List<EqualizerPreset> = (presetStore?.list() ?: emptyList()).sortedBy { it.name }
			if (custom.isEmpty()) {
				return builtins
			}

			// Combine built-in presets with user-saved custom presets.
			return Array(builtins.size + custom.size) { i ->
				if (i < builtins.size) builtins[i] else custom[i - builtins.size]
			}
		}

	override fun setEnabled(enabled: Boolean): Promise<Unit> {
		return Promise.async {
			nativeEqualizer.setEnabled(enabled)
			notifyEnabledListeners()
		}
	}

	override fun setBandGain(frequencyHz: Double, gainDb: Double): Promise<Unit> {
		return Promise.async {
			// Rounded to the nearest hertz, e.g. 999.6 becomes 1000. A frequency with no matching
			// band rejects the promise.
			val frequency = frequencyHz.roundToInt()
			require(nativeEqualizer.updateBandGain(frequency, gainDb.toFloat())) {
				"Unsupported equalizer frequency: $frequencyHz Hz"
			}
			notifyBandListeners()
		}
	}

	override fun setAllBandGains(gains: DoubleArray): Promise<Unit> {
		return Promise.async {
			// A wrong count rejects the promise before any gain is applied.
			require(gains.size == AudioEqualizerPresets.BAND_FREQUENCIES_HZ.size) {
				"Expected ${AudioEqualizerPresets.BAND_FREQUENCIES_HZ.size} gains, got ${gains.size}"
			}
			nativeEqualizer.applyGains(FloatArray(gains.size) { index -> gains[index].toFloat() })
			notifyBandListeners()
		}
	}

	override fun applyPreset(name: String): Promise<Unit> {
		return Promise.async {
			// An unknown name throws, which rejects the promise.
			check(applyGainsByName(name)) { "Unknown equalizer preset: $name" }
		}
	}

	override fun saveCustomPreset(name: String): Promise<Unit> {
		return Promise.async {
			// Saves the current gains in band order. With no store this silently does nothing.
			val savedPreset = presetStore?.save(name, bands.map { it.gainDb.toDouble() }.toDoubleArray())
			if (savedPreset == null) {
				return@async
			}
			Log.d(LOG_TAG, "EQ: saved custom preset=$name")
			PlaybackService.instance?.let { service ->
				service.applyThroughEngine { engine ->
					engine.localPlayer.applyAudioEffects(AudioEffectConfig(equalizerPreset = name))
				}
			}
		}
	}

	override fun deleteCustomPreset(name: String): Promise<Unit> {
		return Promise.async {
			// A missing store counts as nothing deleted.
			val deleted = presetStore?.delete(name) ?: false
			if (!deleted) {
				return@async
			}
			Log.d(LOG_TAG, "EQ: deleted custom preset=$name")
			PlaybackService.instance?.let { service ->
				service.applyThroughEngine { engine -> engine.localPlayer.clearAudioEffects() }
			}
		}
	}

	override fun reset(): Promise<Unit> {
		return Promise.async {
			nativeEqualizer.applyGains(AudioEqualizerPresets.getPresetGains(AudioEqualizerPresets.DEFAULT_PRESET)!!)
			notifyBandListeners()
			PlaybackService.instance?.let { service ->
				service.applyThroughEngine { engine -> engine.localPlayer.clearAudioEffects() }
			}
		}
	}

	override fun onBandChange(callback: (Array<EqualizerBand>) -> Unit): () -> Unit {
		// The callback receives the current bands right after registering. The returned lambda
		// removes only this slot.
		val slotId = bandListeners.addRequest(callback)
		callback(currentBands())
		return {
			bandListeners.removeRequest(slotId)
		}
	}

	override fun onEnabledChange(callback: (Boolean) -> Unit): () -> Unit {
		val slotId = enabledListeners.addRequest(callback)
		callback(nativeEqualizer.isEnabled)
		return {
			enabledListeners.removeRequest(slotId)
		}
	}

	/** Returns the current EQ band snapshot from the active native processor. */
	fun currentBands(): Array<EqualizerBand> {
		val freqs = AudioEqualizerPresets.BAND_FREQUENCIES_HZ
		val gains = nativeEqualizer.gains.copyOf()
		return Array(freqs.size) { i ->
			EqualizerBand(frequencyHz = freqs[i].toDouble(), gainDb = gains[i].toDouble())
		}
	}

	/**
	 * Applies built-in EQ presets immediately and falls back to saved custom presets.
	 */
	fun applyGainsByName(name: String): Boolean {
		// Built-in names take precedence over a custom preset with the same name.
		val builtin = AudioEqualizerPresets.getPresetGains(name)
		if (builtin != null) {
			nativeEqualizer.applyGains(builtin)
			notifyBandListeners()
			return true
		}

		// Try custom presets
		val custom = presetStore?.list()?.firstOrNull { it.name == name }?.gains
		if (custom != null) {
			val floats = FloatArray(custom.size) { custom[it].toFloat() }
			nativeEqualizer.applyGains(floats)
			notifyBandListeners()
			return true
		}

		return false
	}

	/** Pushes the current band configuration to all band listeners. */
	fun notifyBandListeners() {
		// Skips building a snapshot when there are no primary listeners.
		if ((bandListeners.primary as List<*>).isEmpty()) return
		val currentBands = currentBands()
		bandListeners.forEach { callback ->
			callback(currentBands)
		}
	}

	/** Pushes the enabled state to all enabled-state listeners. */
	private fun notifyEnabledListeners() {
		val enabled = nativeEqualizer.isEnabled
		enabledListeners.forEach { callback ->
			callback(enabled)
		}
	}

	/**
	 * Detaches from the previous engine, releases the current effects and subscribes to [playbackEngine].
	 */
	fun attachEngine(playbackEngine: PlaybackEngine) {
		// The old subscription is dropped and effects released before subscribing again, so two
		// engines are never attached at once.
		engineUnsubscriber?.invoke()
		engineUnsubscriber = null
		nativeEqualizer.release()

		engineUnsubscriber = playbackEngine.createCommand { service ->
			DispatchFunction(9, this).invoke(service)
		}
	}

	/** Drops the engine subscription and releases the effects; the gains and on/off state stay for the next engine. */
	fun detachEngine() {
		engineUnsubscriber?.invoke()
		engineUnsubscriber = null
		nativeEqualizer.release()
	}

	internal companion object {
		// Most recently created instance; released when a new one is created.
		@Volatile
		internal var activeInstance: Equalizer? = null

		private const val LOG_TAG = "RNQP.Equalizer"
	}

	}
