// Stand-in for the UI toolkit's Velocity value (obfuscated z1.q_2): two Floats packed in one Long.
package z1

object q_2 {
    /** x. */
    @JvmStatic
    fun b(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    /** y. */
    @JvmStatic
    fun c(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())

    /** toString. */
    @JvmStatic
    fun g(packed: Long): String = "(" + b(packed) + ", " + c(packed) + ") px/sec"
}
