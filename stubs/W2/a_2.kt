// Stand-in for Ktor's range helper (W2.a_2): Q turns requested ranges into byte ranges within a content length.
package W2

import Na.RangeSpec

object a_2 {
    @JvmStatic
    fun Q(ranges: List<RangeSpec>, length: Long): List<LongRange> =
        ranges.mapNotNull { spec ->
            val range =
                when {
                    spec.from == null -> LongRange(maxOf(0L, length - (spec.to ?: 0L)), length - 1)
                    else -> LongRange(spec.from, minOf(spec.to ?: (length - 1), length - 1))
                }
            if (range.isEmpty()) null else range
        }
}
