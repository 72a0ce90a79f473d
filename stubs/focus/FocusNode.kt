// Stand-in for a renamed UI-toolkit focus node: the members this app calls.
package focus

interface FocusNode : nodes.TraversableNode {
    val coordinatorNode: Coordinator
    val focusChildren: Children?
    var collectedNodes: collections.NodeCollection?

    interface Coordinator {
        val aggregateFlags: Int
    }

    interface Children {
        val count: Int
    }
}
