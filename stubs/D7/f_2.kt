// Stand-in for an obfuscated holder of Kotlin's Duration builders (toDuration) and two React Native / Ktor helpers: the members this app calls.
// The callers keep the duration in a Long, so it is carried as whole milliseconds.
package D7

import kotlin.time.DurationUnit
import kotlin.time.toDuration

object f_2 {
    /** value.toDuration(unit), in milliseconds. */
    @JvmStatic
    fun H(value: Int, unit: DurationUnit): Long = value.toDuration(unit).inWholeMilliseconds

    /** value.toDuration(unit), in milliseconds. */
    @JvmStatic
    fun I(value: Long, unit: DurationUnit): Long = value.toDuration(unit).inWholeMilliseconds

    /** Whether a layout value is undefined (NaN). */
    @JvmStatic
    fun A(value: Float): Boolean = value.isNaN()

    /** A Content-Range header value: "unit first-last/length", with "*" for a missing range or length. */
    @JvmStatic
    fun g(range: LongRange?, fullLength: Long?, unit: String): String =
        unit + " " + (if (range == null) "*" else "${range.first}-${range.last}") + "/" + (fullLength?.toString() ?: "*")
}
