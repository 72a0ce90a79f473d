// Stand-in for a renamed UI-toolkit draggable state: the members this app calls.
package app.playback

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex

interface DragController {
    val isDragging: MutableStateFlow<Boolean>
    val mutationLock: Mutex

    /** What mutations run on. */
    val receiver: Any?
}
