// Stand-in for React Native's ReactChoreographer (renamed): the members this app calls.
package frames

import android.view.Choreographer

enum class FrameCallbackType {
    TIMERS_EVENTS,
}

class FrameScheduler {
    fun postFrameCallback(type: FrameCallbackType, callback: Choreographer.FrameCallback) {
        Choreographer.getInstance().postFrameCallback(callback)
    }

    companion object {
        @JvmStatic
        var instance: FrameScheduler? = null
    }
}
