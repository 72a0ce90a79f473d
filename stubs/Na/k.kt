// Stand-in for Ktor's header value with parameters (Na.k): k looks a parameter up by name, ignoring case.
package Na

class k(@JvmField val value: String, @JvmField val parameters: Map<String, String>) {
    fun k(name: String): String? = parameters.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value
}
