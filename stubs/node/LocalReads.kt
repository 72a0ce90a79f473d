// Stand-in for the UI toolkit's composition-local reads from a node (renamed package node): the members this app calls.
package node

/** A local, with the value read where none is provided. */
class LocalKey(@JvmField val defaultValue: Any?)

/** A node with the local values provided to it. */
open class LocalsNode {
    val provided: MutableMap<LocalKey, Any?> = HashMap()
}

object LocalReads {
    /** The value of [local] provided to [node], or its default. */
    @JvmStatic
    fun currentValueOf(node: LocalsNode, local: LocalKey): Any? =
        if (node.provided.containsKey(local)) node.provided[local] else local.defaultValue
}
