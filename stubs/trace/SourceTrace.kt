// Stand-in for a renamed UI-toolkit internal (source trace collection): the members this app calls.
package trace

import playback.dispatch.SlotReader

object SourceTrace {
  /** The frame for the location: the group's node when it has one, and the group/slot pair. */
  @JvmStatic fun collect(reader: SlotReader, group: Int, slot: Int?): List<Any?> {
    val node = if (reader.isNode(group)) reader.node(group) else null
    return listOf(Triple(group, slot, node))
  }
}
