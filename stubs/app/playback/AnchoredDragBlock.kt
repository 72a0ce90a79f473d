// Stand-in for a renamed UI-toolkit compiled suspend lambda: runs an anchored drag on a swipe state.
package app.playback

import gestures.DragAction
import kotlin.coroutines.Continuation

class AnchoredDragBlock(
    @JvmField val state: SwipeState,
    @JvmField val completion: Continuation<Any?>?,
    @JvmField val action: DragAction,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(anchors: Any?): Any? =
        throw UnsupportedOperationException("UI toolkit anchored drag is not part of this build")
}
