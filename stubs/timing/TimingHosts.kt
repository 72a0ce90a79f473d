// Stand-in for React Native's timing internals (renamed): the members this app calls.
package timing

import android.view.Choreographer

class FrameHost(val timing: FrameTiming) {
    var scheduled: Boolean = false
}

class FrameTiming(val frameCallback: Choreographer.FrameCallback)

class SurfaceHost(val frameCallback: StoppableFrameCallback)

abstract class StoppableFrameCallback : Choreographer.FrameCallback {
    @Volatile
    var stopped: Boolean = false
}
