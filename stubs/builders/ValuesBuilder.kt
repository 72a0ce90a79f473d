// Stand-in for a server library's values builder (renamed package builders): the members this app calls.
package builders

interface ValuesBuilder {
    /** Adds [values] (Strings) to the values of [name]. */
    fun appendAll(name: String, values: Iterable<*>)
}
