// Stand-in for a renamed UI-toolkit internal (slot table group layout): the members this app calls.
package slots

object GroupLayout {
  /** Groups take five ints each; the fifth holds the index of the group's first slot. */
  @JvmStatic fun slotAnchor(group: Int, groups: IntArray): Int = groups[group * 5 + 4]
}
