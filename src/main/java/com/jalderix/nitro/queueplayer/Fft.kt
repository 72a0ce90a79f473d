package com.jalderix.nitro.queueplayer

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/** The spectrum maths of FftSpectrumAnalyzer: Hann window, in-place radix-2 FFT, magnitudes. */
internal object Fft {
    /** Periodic Hann window of n points: 0.5 - 0.5 cos(2 pi i / n). */
    fun hannWindow(n: Int): FloatArray =
        FloatArray(n) { i -> (0.5 - 0.5 * cos(2.0 * PI * i / n)).toFloat() }

    /**
     * In-place iterative radix-2 FFT (decimation in time) of re + i im. Both arrays have the same
     * power-of-two length.
     */
    fun fft(re: FloatArray, im: FloatArray) {
        val n = re.size
        require(im.size == n && n > 0 && (n and (n - 1)) == 0) { "FFT size must be a power of two, got $n" }
        // Bit-reversal permutation.
        var j = 0
        for (i in 1 until n) {
            var bit = n shr 1
            while (j and bit != 0) {
                j = j xor bit
                bit = bit shr 1
            }
            j = j or bit
            if (i < j) {
                val tr = re[i]; re[i] = re[j]; re[j] = tr
                val ti = im[i]; im[i] = im[j]; im[j] = ti
            }
        }
        // Butterflies, doubling the span each pass.
        var len = 2
        while (len <= n) {
            val angle = -2.0 * PI / len
            val wRe = cos(angle)
            val wIm = sin(angle)
            var start = 0
            while (start < n) {
                var curRe = 1.0
                var curIm = 0.0
                for (k in 0 until len / 2) {
                    val a = start + k
                    val b = a + len / 2
                    val xr = re[b] * curRe - im[b] * curIm
                    val xi = re[b] * curIm + im[b] * curRe
                    re[b] = (re[a] - xr).toFloat()
                    im[b] = (im[a] - xi).toFloat()
                    re[a] = (re[a] + xr).toFloat()
                    im[a] = (im[a] + xi).toFloat()
                    val nextRe = curRe * wRe - curIm * wIm
                    curIm = curRe * wIm + curIm * wRe
                    curRe = nextRe
                }
                start += len
            }
            len = len shl 1
        }
    }

    /** out[k] = |X[k]| for the first out.size bins (n / 2 for a real input). */
    fun magnitudes(re: FloatArray, im: FloatArray, out: FloatArray) {
        for (k in out.indices) {
            out[k] = sqrt(re[k] * re[k] + im[k] * im[k])
        }
    }
}
