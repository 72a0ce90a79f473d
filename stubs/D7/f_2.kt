// Stand-in for an obfuscated holder of Kotlin's Duration builders (toDuration): the members this app calls.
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
}
