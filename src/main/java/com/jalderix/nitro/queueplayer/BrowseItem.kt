/*
 * Immutable record for one browse entry, built by native code through the static fromCpp factory
 * and compared by value. equals and hashCode are written out by hand over the same six fields, so
 * two equal items always share a hash.
 */
package com.jalderix.nitro.queueplayer

import java.util.Arrays
import java.util.Objects

data class BrowseItem(
  val id: String,
  val title: String,
  val subtitle: String?,
  val artworkUrl: String?,
  val playable: Boolean,
  val hasChildren: Boolean?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BrowseItem) return false
    // Objects.deepEquals treats two nulls as equal, so items whose subtitle, artworkUrl or
    // hasChildren are all unset still match, while null never matches false or a string.
    return Objects.deepEquals(id, other.id) &&
      Objects.deepEquals(title, other.title) &&
      Objects.deepEquals(subtitle, other.subtitle) &&
      Objects.deepEquals(artworkUrl, other.artworkUrl) &&
      Objects.deepEquals(playable, other.playable) &&
      Objects.deepEquals(hasChildren, other.hasChildren)
  }

  override fun hashCode(): Int {
    return Arrays.deepHashCode(arrayOf<Any?>(id, title, subtitle, artworkUrl, playable, hasChildren))
  }

  companion object {
    // Called from native code.
    @JvmStatic
    private fun fromCpp(id: String, title: String, subtitle: String?, artworkUrl: String?, playable: Boolean, hasChildren: Boolean?): BrowseItem {
      return BrowseItem(id, title, subtitle, artworkUrl, playable, hasChildren)
    }
  }
}
