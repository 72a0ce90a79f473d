/*
 * Two eviction policies, LRU and FIFO, each carrying a fixed integer value.
 */
package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Keep
enum class EvictionPolicy(@get:DoNotStrip @Keep val value: Int) {
	LRU(0),
	FIFO(1);

	companion object
}
