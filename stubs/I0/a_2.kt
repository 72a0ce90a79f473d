// Stand-in for a renamed UI-toolkit value (a 2-D offset packed in one Long: x in the high 32 bits, y in the low): the members this app calls.
package I0

class a_2(@JvmField val a: Long) {
    companion object {
        /** The sum of two packed offsets. */
        @JvmStatic
        fun e(first: Long, second: Long): Long {
            val x = Float.fromBits((first shr 32).toInt()) + Float.fromBits((second shr 32).toInt())
            val y = Float.fromBits((first and 0xFFFFFFFFL).toInt()) + Float.fromBits((second and 0xFFFFFFFFL).toInt())
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
        }
    }
}
