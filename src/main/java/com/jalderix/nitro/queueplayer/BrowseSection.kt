/*
 * Groups browse items under a titled section, created from native code via fromCpp. The items
 * array is compared with Objects.deepEquals and hashed with Arrays.deepHashCode, so two sections
 * holding distinct arrays with equal items in the same order count as equal.
 */
package com.jalderix.nitro.queueplayer

import java.util.Arrays
import java.util.Objects

data class BrowseSection(
  val id: String,
  val title: String,
  val icon: SectionIcon?,
  val artworkUrl: String?,
  val items: Array<BrowseItem>
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BrowseSection) return false
    // A generated data-class equals would compare the items array by reference, so equal contents
    // in separate arrays would not match.
    return Objects.deepEquals(id, other.id) &&
      Objects.deepEquals(title, other.title) &&
      Objects.deepEquals(icon, other.icon) &&
      Objects.deepEquals(artworkUrl, other.artworkUrl) &&
      Objects.deepEquals(items, other.items)
  }

  override fun hashCode(): Int {
    return Arrays.deepHashCode(arrayOf<Any?>(id, title, icon, artworkUrl, items))
  }

  companion object {
    // Called from native code.
    @JvmStatic
    private fun fromCpp(id: String, title: String, icon: SectionIcon?, artworkUrl: String?, items: Array<BrowseItem>): BrowseSection {
      return BrowseSection(id, title, icon, artworkUrl, items)
    }
  }
}
