package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.ArrayBuffer
import java.util.Arrays
import java.util.Objects

/**
 * Represents one snapshot of FFT analysis.
 *
 * @property fft Magnitude spectrum as Float32 bins.
 * @property samples Optional raw PCM samples as Float32.
 * @property sampleRate Sample rate of the underlying audio in Hz.
 */
data class VisualizerFrame(
  val fft: ArrayBuffer,
  val samples: ArrayBuffer?,
  val sampleRate: Double
) {
  /**
   * ArrayBuffer fields are not Java arrays, so deepEquals here delegates to ArrayBuffer.equals.
   * sampleRate uses Double.equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VisualizerFrame) return false
    return Objects.deepEquals(fft, other.fft) &&
      Objects.deepEquals(samples, other.samples) &&
      Objects.deepEquals(sampleRate, other.sampleRate)
  }

  /**
   * Hashes the same fields equals compares, keeping the two consistent.
   */
  override fun hashCode(): Int {
    return Arrays.deepHashCode(arrayOf(fft, samples, sampleRate))
  }

  companion object {
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(
      fft: ArrayBuffer,
      samples: ArrayBuffer?,
      sampleRate: Double
    ): VisualizerFrame {
      return VisualizerFrame(fft, samples, sampleRate)
    }
  }
}
