// Stand-in for a renamed library internal (an index-keyed lookup): the members this app calls.
package app.strings

class IndexedLookup(private val values: Map<Int?, Any?>) {
    fun get(index: Int?): Any? = values[index]
}
