// Stand-in for the Cast SDK's internal collection and locale helpers: the members this app calls.
package castutil

import java.util.regex.Pattern

object QueueUtils {
    /** A language tag such as "en", "en-US" or "zh-Hant-TW". */
    @JvmField
    val pattern: Pattern = Pattern.compile("^[a-z]{2,3}(-[A-Z][a-z]{3})?(-([A-Z]{2}|[0-9]{3}))?$")

    @JvmStatic
    fun toList(values: IntArray): MutableList<Int> = values.toMutableList()

    /** Nulls are left out. */
    @JvmStatic
    fun toIntArray(values: Collection<Int?>): IntArray = values.filterNotNull().toIntArray()
}
