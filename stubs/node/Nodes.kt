// Stand-in for the UI toolkit's modifier-node internals (renamed node.*): the members ViewInteropLambda uses.
package node

import drawscope.DrawContext
import drawscope.DrawScope

/** A modifier node found by traversal; attached nodes know their owner. */
open class TraversableNode {
    var isAttached = false
    var owner: Any? = null
}

enum class TraversalAction { ContinueTraversal, SkipSubtreeAndContinueTraversal, CancelTraversal }

object DelegatableNodes {
    @JvmStatic
    fun requireOwner(node: TraversableNode): Any = node.owner ?: throw IllegalStateException("This node does not have an owner.")
}

/** A layout node's hook into its owner (the compose view). */
class Subscription(var owner: Any?)

interface DrawNode

/** The draw scope a layout node hands to its draw nodes, with the node drawing now. */
class NodeDrawScope(override val drawContext: DrawContext) : DrawScope {
    var drawNode: DrawNode? = null
}
