// Stand-in for a renamed UI-toolkit motion duration scale: the scale a scope's context carries (1 when it carries none).
package app.playback

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class DurationScale(@JvmField val scaleFactor: Float) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = Key

    companion object Key : CoroutineContext.Key<DurationScale>
}

fun durationScaleOf(scope: CoroutineScope): Float = scope.coroutineContext[DurationScale]?.scaleFactor ?: 1f
