// Stand-in for a renamed UI-toolkit frame animation: the members this app calls.
package animation

import kotlinx.coroutines.CoroutineScope

interface FrameAnimation {
    fun onFrame(value: androidx.compose.runtime.State<*>, durationScale: kotlin.jvm.internal.Ref.FloatRef, scope: CoroutineScope, frameTimeNanos: Long)
}
