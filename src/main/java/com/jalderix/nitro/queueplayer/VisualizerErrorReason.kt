/*
 * Lists visualizer error reasons with fixed integer codes; fromInt scans the entries for a
 * matching code, e.g. 3 gives VISUALIZATION_DISABLED, and throws IllegalArgumentException for any
 * other code.
 */
package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

enum class VisualizerErrorReason(val value: Int) {
  HLS_SOURCE(0),
  NO_ACTIVE_TRACK(1),
  ENGINE_RELEASED(2),
  VISUALIZATION_DISABLED(3);

    @DoNotStrip
    @Keep
    companion object {
        @DoNotStrip
        @Keep
        fun fromInt(value: Int): VisualizerErrorReason {
            return entries.firstOrNull { it.value == value }
                ?: throw IllegalArgumentException("Invalid value for VisualizerErrorReason: $value")
        }
    }
}
