// Stand-in for a renamed UI-toolkit flow collector: runs the block for each value, cancelling the run for the previous value.
package app.playback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ScopedCollector(
    private val latest: kotlin.jvm.internal.x_2,
    private val scope: CoroutineScope,
    private val block: suspend (Any?) -> Any?,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (latest.element as Job?)?.cancel()
        latest.element = scope.launch { block(value) }
    }
}
