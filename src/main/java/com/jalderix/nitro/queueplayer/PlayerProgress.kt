/*
 * Bundles position, duration and buffered amount as three non-null Doubles, with no unit or range
 * enforced here. Native code builds it through the static factory. Equality uses Double.equals
 * semantics, so a NaN duration equals another NaN duration and hashes the same.
 */
package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Arrays
import java.util.Objects

data class PlayerProgress(
    val position: Double,
    val duration: Double,
    val buffered: Double
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerProgress) return false
        return Objects.deepEquals(position, other.position) &&
            Objects.deepEquals(duration, other.duration) &&
            Objects.deepEquals(buffered, other.buffered)
    }

    override fun hashCode(): Int {
        return Arrays.deepHashCode(arrayOf<Any?>(position, duration, buffered))
    }

    companion object {
        // Called from native code to build an instance.
        @JvmStatic
        @DoNotStrip
        @Keep
        private fun fromCpp(position: Double, duration: Double, buffered: Double): PlayerProgress {
            return PlayerProgress(position, duration, buffered)
        }
    }
}
