// Stand-in for a renamed UI-toolkit flow collector of interactions.
package presses

import interactions.InteractionSink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class InteractionCollector(
    private val sink: InteractionSink,
    private val scope: CoroutineScope,
    private val kind: Int,
) : FlowCollector<Any?> {
    /**
     * Every emitted value throws here, unlike the toolkit's collector, which handles each
     * interaction it receives.
     */
    override suspend fun emit(value: Any?) =
        throw UnsupportedOperationException("UI toolkit interactions are not part of this build")
}
