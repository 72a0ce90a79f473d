// Stand-in for the UI toolkit's drag-bounds check (renamed com.bumptech.glide.DragBounds): the member ViewInteropLambda calls.
package com.bumptech.glide

import draganddrop.DropTargetNode
import geometry.PackedOffset

object DragBounds {
    /** Whether the node's bounds in the root hold [position] (a packed offset: x float bits high, y low). */
    @JvmStatic
    fun contains(node: DropTargetNode, position: Long): Boolean {
        return node.boundsInRoot.contains(PackedOffset.x(position), PackedOffset.y(position))
    }
}
