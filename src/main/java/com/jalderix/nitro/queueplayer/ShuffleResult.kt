package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Arrays
import java.util.Objects

/**
 * The queue after a shuffle, the index playback continues at, and the track there. An empty
 * shuffle gives an empty queue, index -1 and no track.
 */
@DoNotStrip
@Keep
data class ShuffleResult(
  val queue: Array<TrackItem>,
  val currentIndex: Double,
  val currentTrack: TrackItem?,
) {
  /**
   * queue is compared element by element, order included.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ShuffleResult) return false
    return Objects.deepEquals(queue, other.queue) &&
      Objects.deepEquals(currentIndex, other.currentIndex) &&
      Objects.deepEquals(currentTrack, other.currentTrack)
  }

  override fun hashCode(): Int =
    Arrays.deepHashCode(arrayOf<Any?>(queue, currentIndex, currentTrack))

  companion object {
    /** Invoked from native code. */
    @DoNotStrip
    @Keep
    @JvmStatic
    private fun fromCpp(queue: Array<TrackItem>, currentIndex: Double, currentTrack: TrackItem?): ShuffleResult =
      ShuffleResult(queue, currentIndex, currentTrack)
  }
}
