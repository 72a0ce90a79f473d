// Stand-in for a renamed library type (registry.IndexSequence): the indices of a set as a sequence.
package registry

class IndexSequence(val indexSet: List<Int>, val continuation: Any?) : Sequence<Int> {
    override fun iterator(): Iterator<Int> = indexSet.iterator()
}
