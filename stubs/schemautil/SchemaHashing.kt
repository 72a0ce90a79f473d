// Stand-in for a serialization descriptor hashing helper (renamed package schemautil): the members this app calls.
package schemautil

import schema.SchemaNode

object SchemaHashing {
    /** A hash of [node]'s name and of [children]'s names. */
    @JvmStatic
    fun compute(node: SchemaNode, children: Array<SchemaNode>): Int {
        var result = node.name.hashCode()
        for (child in children) result = 31 * result + child.name.hashCode()
        return result
    }
}
