// Stand-in for a renamed UI-toolkit internal (offset mapping built from recorded edits): the members this app calls.
package fields

class OffsetMapping(initialLength: Int, val inverted: Boolean) {
  /** Each edit: start, end of the replaced range (in the output being built) and new length. */
  val edits = ArrayList<IntArray>()

  fun recordEdit(start: Int, end: Int, newLength: Int) {
    edits.add(intArrayOf(start, end, newLength))
  }

  /** Maps a source offset to the transformed text: edits ending at or before it shift it. */
  fun map(offset: Int, affinity: WedgeAffinity): Int {
    var result = offset
    for (edit in edits) {
      val insertion = edit[0] == edit[1]
      if (offset > edit[1] || (offset == edit[1] && !(insertion && affinity == WedgeAffinity.START))) {
        result += edit[2] - (edit[1] - edit[0])
      }
    }
    return result
  }
}
