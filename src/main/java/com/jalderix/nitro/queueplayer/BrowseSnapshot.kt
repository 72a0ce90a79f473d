/*
 * Top-level browse result made by native code through fromCpp: a root id plus its ordered
 * sections.
 */
package com.jalderix.nitro.queueplayer

import java.util.Arrays
import java.util.Objects

data class BrowseSnapshot(
  val rootId: String,
  val sections: Array<BrowseSection>
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BrowseSnapshot) return false
    // Equality descends section by section and, through BrowseSection.equals, item by item, so
    // reordering any section or item makes snapshots unequal.
    return Objects.deepEquals(rootId, other.rootId) &&
      Objects.deepEquals(sections, other.sections)
  }

  override fun hashCode(): Int {
    return Arrays.deepHashCode(arrayOf<Any?>(rootId, sections))
  }

  companion object {
    // Called from native code.
    @JvmStatic
    private fun fromCpp(rootId: String, sections: Array<BrowseSection>): BrowseSnapshot {
      return BrowseSnapshot(rootId, sections)
    }
  }
}
