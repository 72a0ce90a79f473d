// Stand-in for the UI toolkit's Offset value class (renamed package): the members this app calls.
package geometry

/** An x/y float pair packed into one Long: x in the high 32 bits, y in the low 32 bits. */
class PackedOffset(@JvmField val packedValue: Long) {
    override fun equals(other: Any?): Boolean = other is PackedOffset && isSame(packedValue, other.packedValue)

    override fun hashCode(): Int = packedValue.hashCode()

    override fun toString(): String = describe(packedValue)

    companion object {
        @JvmStatic
        fun x(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

        @JvmStatic
        fun y(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())

        @JvmStatic
        fun isSame(first: Long, second: Long): Boolean = first == second

        @JvmStatic
        fun describe(packed: Long): String = "Offset(" + x(packed) + ", " + y(packed) + ")"
    }
}
