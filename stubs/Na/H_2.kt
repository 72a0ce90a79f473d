// Stand-in for Ktor's RangesSpecifier (Na.H_2): unit and requested ranges b; b(length) merges them into one range.
package Na

class H_2(@JvmField val unit: String, @JvmField val b: List<RangeSpec>) {
    /** One range from the first start to the last end of the ranges within [length], or null if none is. */
    fun b(length: Long): LongRange? {
        val ranges = W2.a_2.Q(b, length)
        if (ranges.isEmpty()) return null
        return LongRange(ranges.minOf { it.first }, ranges.maxOf { it.last })
    }

    override fun toString(): String = unit + "=" + b.joinToString(",")
}

/** A requested range: from..to, from.. (to null) or the last [to] bytes (from null). */
class RangeSpec(@JvmField val from: Long?, @JvmField val to: Long?) {
    override fun toString(): String = (from?.toString() ?: "") + "-" + (to?.toString() ?: "")
}
