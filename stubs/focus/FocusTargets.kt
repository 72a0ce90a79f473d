// Stand-in for the UI toolkit's focus owner and focus target node (renamed focus.*): the members ViewInteropLambda uses.
package focus

class FocusTargetNode

class FocusOwner(val rootNode: FocusTargetNode)
