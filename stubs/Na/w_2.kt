// Stand-in for Ktor's Headers (obfuscated Na.w_2): names with their values.
package Na

class w_2(@JvmField val values: Map<String, List<String>>) {
    /** The first value of [name], or null. */
    operator fun get(name: String): String? = values[name]?.firstOrNull()
}
