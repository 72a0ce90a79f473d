// Stand-in for React Native's ReactChoreographer.CallbackType (renamed package): the members this app calls.
package choreographer

import android.view.Choreographer
import java.util.EnumMap

enum class ChoreographerEventType {
    IDLE_EVENT,
}

/** Frame callbacks by type, run on each frame of the main thread's Choreographer. */
class ReactFrameCallbacks {
    private val callbacks = EnumMap<ChoreographerEventType, MutableList<Choreographer.FrameCallback>>(ChoreographerEventType::class.java)

    @Synchronized
    fun addCallback(type: ChoreographerEventType, callback: Choreographer.FrameCallback) {
        callbacks.getOrPut(type) { ArrayList() }.add(callback)
        Choreographer.getInstance().postFrameCallback(callback)
    }

    @Synchronized
    fun removeCallback(type: ChoreographerEventType, callback: Choreographer.FrameCallback) {
        callbacks[type]?.remove(callback)
        Choreographer.getInstance().removeFrameCallback(callback)
    }
}
