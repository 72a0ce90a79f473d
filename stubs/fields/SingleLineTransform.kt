// Stand-in for a renamed UI-toolkit internal (single-line text transform): the members this app calls.
package fields

object SingleLineTransform {
  /** Maps both ends of a range packed as start shl 32 or end through [mapping]. */
  @JvmStatic fun mapRange(range: Long, mapping: OffsetMapping, affinity: WedgeAffinity): Long {
    val start = mapping.map((range shr 32).toInt(), affinity)
    val end = mapping.map((range and 0xffffffffL).toInt(), affinity)
    return (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
  }
}
