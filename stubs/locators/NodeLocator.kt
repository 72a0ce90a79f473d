// Stand-in for a renamed library type (locators.NodeLocator): the member TaskDispatcher kind 8 calls.
package locators

import nodes.CachingNode
import nodes.ResourceFactory

object NodeLocator {
    /** The factory that makes the node's resource. */
    fun locate(node: CachingNode): ResourceFactory = node.resourceFactory
}
