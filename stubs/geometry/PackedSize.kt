// Stand-in for the UI toolkit's Size value class (renamed package): the members this app calls.
package geometry

/** A width/height float pair packed into one Long: width in the high 32 bits, height in the low 32 bits. */
class PackedSize(@JvmField val packedValue: Long) {
    companion object {
        @JvmStatic
        fun width(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

        @JvmStatic
        fun height(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())

        /** Whether the width or the height is zero or less. */
        @JvmStatic
        fun isEmpty(packed: Long): Boolean = width(packed) <= 0f || height(packed) <= 0f
    }
}
