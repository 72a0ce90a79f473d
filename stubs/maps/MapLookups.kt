// Stand-in for a renamed library type (maps.MapLookups): the member TaskDispatcher kind 20 calls.
package maps

object MapLookups {
    /** True if [values] has a key nested under [key], that is a key starting with "[key].". */
    fun hasNestedKey(key: String, values: Map<*, *>): Boolean =
        values.keys.any { it is String && it.startsWith("$key.") }
}
