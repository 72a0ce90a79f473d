// Stand-in for the UI toolkit's drag-and-drop internals (renamed draganddrop.*): the members ViewInteropLambda uses.
package draganddrop

import android.graphics.RectF
import android.view.DragEvent
import node.TraversableNode

/** A drag and drop event as the platform delivered it. */
class DragAndDropEvent(val dragEvent: DragEvent)

/** Receives the events of a session it accepted. */
interface DropTarget

/** A node that may take part in a drag and drop session, with its bounds in the root. */
class DropTargetNode(var targetFactory: ((DragAndDropEvent) -> Any?)?) : TraversableNode() {
    var activeTarget: DropTarget? = null
    var boundsInRoot = RectF()
}

/** The owner's drag and drop manager: the nodes that accepted the running session. */
class DragAndDropCoordinator {
    val interestedTargets = LinkedHashSet<DropTargetNode>()
}
