// Stand-in for the UI toolkit's layout node and its composer setters (renamed package node): the members this app calls.
package node

import ui.Modifier

/** A node of the layout tree. */
class LayoutNode {
    @JvmField
    var measurePolicy: Any? = null

    @JvmField
    var localMap: Any? = null

    @JvmField
    var compoundKeyHash: Int = 0

    @JvmField
    var modifier: Modifier? = null

    @JvmField
    var attached: Boolean = false
}

object NodeSetters {
    /** Creates a layout node. */
    @JvmField
    val factory: () -> Any? = { LayoutNode() }

    @JvmField
    val setMeasurePolicy: (Any?, Any?) -> Unit = { node, policy -> (node as LayoutNode).measurePolicy = policy }

    @JvmField
    val setLocalMap: (Any?, Any?) -> Unit = { node, map -> (node as LayoutNode).localMap = map }

    @JvmField
    val setKeyHash: (Any?, Int) -> Unit = { node, hash -> (node as LayoutNode).compoundKeyHash = hash }

    @JvmField
    val setModifier: (Any?, Modifier) -> Unit = { node, modifier -> (node as LayoutNode).modifier = modifier }

    /** Marks the node attached to the tree. */
    @JvmField
    val onAttach: (Any?) -> Unit = { node -> (node as LayoutNode).attached = true }
}
