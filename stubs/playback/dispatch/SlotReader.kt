// Stand-in for a renamed UI-toolkit internal (a slot table reader): the members this app calls.
package playback.dispatch

interface SlotReader {
  /** Five ints per group; the fifth is the group's first slot index. */
  val groups: IntArray
  val groupsSize: Int
  val slotsSize: Int

  fun isNode(group: Int): Boolean

  fun node(group: Int): Any?

  fun slot(group: Int, index: Int): Any?

  fun close()
}
