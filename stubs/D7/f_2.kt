// Stand-in for an obfuscated holder of two React Native / Ktor helpers: the members this app calls.
package D7

object f_2 {
    /** Whether a layout value is undefined (NaN). */
    @JvmStatic
    fun A(value: Float): Boolean = value.isNaN()

    /** A Content-Range header value: "unit first-last/length", with "*" for a missing range or length. */
    @JvmStatic
    fun g(range: LongRange?, fullLength: Long?, unit: String): String =
        unit + " " + (if (range == null) "*" else "${range.first}-${range.last}") + "/" + (fullLength?.toString() ?: "*")
}
