// Stand-in for a renamed UI-toolkit drag node base class (a pointer-drag modifier node): the members this app calls or overrides.
package app.playback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

abstract class ListenerEntry(
    @JvmField val canDrag: kotlin.jvm.functions.Function1<Any?, Any?>,
    @JvmField val enabled: Boolean,
    @JvmField val interactionSource: D.l_2?,
    @JvmField val orientation: Orientation,
) {
    /** True while the node is attached to its host. */
    @JvmField
    var isAttached: Boolean = false

    private var scope: CoroutineScope? = null

    /** The node's own scope, made on first use. */
    fun nodeScope(): CoroutineScope =
        scope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also { scope = it }

    /** Runs one drag: [step] is the drag body, [completion] the caller's continuation. */
    abstract fun runDelta(step: DragStep, completion: DragStep): Any?

    abstract fun onPosition(position: Long)

    abstract fun onMetadata(streamBufferChannel: AudioBufferSink)

    abstract fun pausedState(): Boolean
}
