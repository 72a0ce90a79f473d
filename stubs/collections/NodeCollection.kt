// Stand-in for a renamed UI-toolkit collection of nodes.
package collections

class NodeCollection {
    private val nodes = ArrayList<Any?>()

    fun add(node: Any?) {
        nodes.add(node)
    }
}
