// Stand-in for Ktor's HeadersBuilder (obfuscated Na.v_2): names match ignoring case, each with its list of values.
package Na

import java.util.TreeMap

class v_2(@Suppress("UNUSED_PARAMETER") size: Int) {
    /** The values by name. */
    @JvmField
    val l: MutableMap<String, MutableList<String>> = TreeMap(String.CASE_INSENSITIVE_ORDER)

    /** set: [value] replaces the values of [name]. */
    fun t0(name: String, value: String) {
        l[name] = mutableListOf(value)
    }

    /** appendAll: [values] are added after those of [name]. */
    fun u0(name: String, values: List<String>) {
        l.getOrPut(name) { ArrayList() }.addAll(values)
    }

    /** build. */
    fun H0(): w_2 = w_2(l.mapValues { it.value.toList() })
}
