// Stand-in for a renamed UI-toolkit node that can be traversed.
package nodes

interface TraversableNode
