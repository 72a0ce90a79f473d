package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Arrays
import java.util.Objects

/**
 * One equalizer band.
 * - @property frequencyHz Center frequency in hertz.
 * - @property gainDb Signed gain adjustment in dB for that band.
 */
data class EqualizerBand(
	val frequencyHz: Double,
	val gainDb: Double,
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is EqualizerBand) return false
		// deepEquals on boxed Doubles uses Double.equals, so NaN equals NaN and 0.0 differs from
		// -0.0.
		return Objects.deepEquals(frequencyHz, other.frequencyHz) && Objects.deepEquals(gainDb, other.gainDb)
	}

	/**
	 * Hashes the same boxed values that equals compares, keeping both consistent.
	 */
	override fun hashCode(): Int = Arrays.deepHashCode(arrayOf<Any>(frequencyHz, gainDb))

	companion object {
		// Called from C++.
		@DoNotStrip
		@Keep
		@JvmStatic
		private fun fromCpp(frequencyHz: Double, gainDb: Double): EqualizerBand {
			return EqualizerBand(frequencyHz, gainDb)
		}
	}
}
