/*
 * Holds one queue change, built by native code through fromCpp: a revision and length, the
 * inserted tracks and their position, removed and order number arrays, and a move's from and to
 * values. Equality and hashing are written by hand so the arrays compare by content.
 */
package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Arrays
import java.util.Objects

@DoNotStrip
@Keep
data class QueueChangeDelta(
  @DoNotStrip @Keep val revision: Double,
  @DoNotStrip @Keep val length: Double,
  @DoNotStrip @Keep val inserted: Array<TrackItem>,
  @DoNotStrip @Keep val insertedAt: Double,
  @DoNotStrip @Keep val removed: DoubleArray,
  @DoNotStrip @Keep val movedFrom: Double,
  @DoNotStrip @Keep val movedTo: Double,
  @DoNotStrip @Keep val order: DoubleArray
) {
  /**
   * Objects.deepEquals compares arrays element by element, where a generated data-class equals
   * would compare array references; on the boxed Doubles it uses Double.equals, so NaN equals NaN
   * but 0.0 differs from -0.0.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is QueueChangeDelta) return false
    return Objects.deepEquals(revision, other.revision) && Objects.deepEquals(length, other.length) &&
      Objects.deepEquals(inserted, other.inserted) && Objects.deepEquals(insertedAt, other.insertedAt) &&
      Objects.deepEquals(removed, other.removed) && Objects.deepEquals(movedFrom, other.movedFrom) &&
      Objects.deepEquals(movedTo, other.movedTo) && Objects.deepEquals(order, other.order)
  }

  override fun hashCode(): Int {
    // Hashes the same eight values with deepHashCode, so deltas that are equal, arrays included,
    // get equal hashes.
    return Arrays.deepHashCode(arrayOf<Any>(revision, length, inserted, insertedAt, removed, movedFrom, movedTo, order))
  }

  companion object {
    /**
     * Invoked from C++ to construct instances.
     */
    @DoNotStrip @Keep
    @Suppress("unused")
    @JvmStatic
    private fun fromCpp(revision: Double, length: Double, inserted: Array<TrackItem>, insertedAt: Double, removed: DoubleArray, movedFrom: Double, movedTo: Double, order: DoubleArray): QueueChangeDelta {
      return QueueChangeDelta(revision, length, inserted, insertedAt, removed, movedFrom, movedTo, order)
    }
  }
}
