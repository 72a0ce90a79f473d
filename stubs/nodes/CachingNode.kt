// Stand-in for a renamed library type (nodes.CachingNode): the members TaskDispatcher kind 8 calls.
package nodes

class CachingNode(val resourceFactory: ResourceFactory) {
    var cachedResource: Any? = null
}

fun interface ResourceFactory {
    fun createResource(): Any
}
