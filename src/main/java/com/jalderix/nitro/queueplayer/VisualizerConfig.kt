package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Arrays
import java.util.Objects

/**
 * Configuration for one FFT visualizer subscription.
 *
 * @property fftSize Analysis size in samples.
 * @property updateIntervalMs Callback interval in milliseconds.
 * @property includeSamples Whether to include the raw PCM samples in each
 * frame. Defaults to false.
 */
data class VisualizerConfig(
  val fftSize: Double,
  val updateIntervalMs: Double,
  val includeSamples: Boolean?
) {
  /**
   * Objects.deepEquals on boxed values falls back to equals. So NaN equals NaN, and 0.0 differs
   * from -0.0.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VisualizerConfig) return false
    return Objects.deepEquals(fftSize, other.fftSize) &&
      Objects.deepEquals(updateIntervalMs, other.updateIntervalMs) &&
      Objects.deepEquals(includeSamples, other.includeSamples)
  }

  /**
   * Hashes the same three fields that equals compares, keeping the two consistent.
   */
  override fun hashCode(): Int {
    return Arrays.deepHashCode(arrayOf(fftSize, updateIntervalMs, includeSamples))
  }

  companion object {
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(
      fftSize: Double,
      updateIntervalMs: Double,
      includeSamples: Boolean?
    ): VisualizerConfig {
      return VisualizerConfig(fftSize, updateIntervalMs, includeSamples)
    }
  }
}
