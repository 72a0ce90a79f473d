// Stand-in for Glide's Util hex tables (obfuscated E3.p_2).
package E3

object p_2 {
    /** Hex digits. */
    @JvmField val a: CharArray = "0123456789abcdef".toCharArray()

    /** Buffer for a SHA-256 digest as hex. */
    @JvmField val b: CharArray = CharArray(64)
}
