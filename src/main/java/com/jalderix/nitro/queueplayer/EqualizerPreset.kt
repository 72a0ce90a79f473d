package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Arrays
import java.util.Objects

/**
 * Equalizer preset row returned to JS, mixing built-in catalog entries with persisted custom presets.
 * - @property name User-facing preset label.
 * - @property gains Band gains in dB.
 * - @property builtin True for built-in presets.
 */
data class EqualizerPreset(
	val name: String,
	val gains: DoubleArray,
	val builtin: Boolean,
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is EqualizerPreset) return false
		// gains is compared by array content, not reference, unlike the generated data-class
		// equals.
		return Objects.deepEquals(name, other.name) && Objects.deepEquals(gains, other.gains) &&
			Objects.deepEquals(builtin, other.builtin)
	}

	/**
	 * Array content is hashed so that presets which compare equal also share a hash code.
	 */
	override fun hashCode(): Int = Arrays.deepHashCode(arrayOf<Any>(name, gains, builtin))

	companion object {
		// Called from C++.
		@DoNotStrip
		@Keep
		@JvmStatic
		private fun fromCpp(name: String, gains: DoubleArray, builtin: Boolean): EqualizerPreset {
			return EqualizerPreset(name, gains, builtin)
		}
	}
}
