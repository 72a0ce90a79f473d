// Stand-in for a server library's parameter values (renamed package http): the members this app calls.
package http

import builders.ValuesBuilder

/** Names with their list of values. */
interface Parameters {
    fun forEach(body: (String, List<String>) -> Unit)

    companion object
}

/** Parameters kept in insertion order. */
class ParametersImpl(private val values: Map<String, List<String>>) : Parameters {
    override fun forEach(body: (String, List<String>) -> Unit) {
        for ((name, list) in values) body(name, list)
    }
}

/** Collects parameter values by name; build() gives them as Parameters. */
class ParameterCollector(initialCapacity: Int) : ValuesBuilder {
    private val values = LinkedHashMap<String, MutableList<String>>(initialCapacity)

    override fun appendAll(name: String, values: Iterable<*>) {
        val list = this.values.getOrPut(name) { ArrayList() }
        for (value in values) list.add(value as String)
    }

    fun build(): Parameters = ParametersImpl(values.mapValues { it.value.toList() })
}
