// Stand-in for the UI toolkit's TextRange value class (obfuscated name n1.P_2): the members this app calls.
package n1

/** A text range packed into one Long: start in the high 32 bits, end in the low 32 bits. */
class P_2(@JvmField val a: Long) {
    override fun equals(other: Any?): Boolean = other is P_2 && other.a == a

    override fun hashCode(): Int = a.hashCode()

    override fun toString(): String = "TextRange(" + g(a) + ", " + f(a) + ")"

    companion object {
        /** Start of a packed range. */
        @JvmStatic
        fun g(packed: Long): Int = (packed shr 32).toInt()

        /** End of a packed range. */
        @JvmStatic
        fun f(packed: Long): Int = (packed and 0xFFFFFFFFL).toInt()
    }
}
