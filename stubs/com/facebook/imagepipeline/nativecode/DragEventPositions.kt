// Stand-in for the UI toolkit's drag event position helper (renamed com.facebook.imagepipeline.nativecode.DragEventPositions): the member ViewInteropLambda calls.
package com.facebook.imagepipeline.nativecode

import draganddrop.DragAndDropEvent

object DragEventPositions {
    /** The event's position in the root, packed as x float bits high and y low. */
    @JvmStatic
    fun positionInRoot(event: DragAndDropEvent): Long =
        (event.dragEvent.x.toRawBits().toLong() shl 32) or (event.dragEvent.y.toRawBits().toLong() and 0xFFFFFFFFL)
}
