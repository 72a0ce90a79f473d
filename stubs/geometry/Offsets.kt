// Stand-in for a renamed UI-toolkit offset helper (two floats packed in a Long: x high, y low): the members this app calls.
package geometry

object Offsets {
    private fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    private fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    private fun y(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())

    /** Both components times [factor]. */
    @JvmStatic
    fun times(offset: Long, factor: Float): Long = pack(x(offset) * factor, y(offset) * factor)

    /** A copy with y (kind 1) or x (any other kind) replaced by [value]. */
    @JvmStatic
    fun copyWith(kind: Int, offset: Long, value: Float): Long =
        if (kind == 1) pack(x(offset), value) else pack(value, y(offset))
}
