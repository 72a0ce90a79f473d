// Stand-in for a renamed holder of kotlinx.coroutines flow operators: the members this app calls.
package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull

object FlowBuilder {
    /** MutableStateFlow(value). */
    @JvmStatic
    fun create(value: Any?): flow.FlowSource = flow.FlowBuilder.flowOf(value)

    @JvmStatic
    suspend fun firstOrNull(flow: Flow<Any?>): Any? = flow.firstOrNull()

    /** collectLatest(block); the block is a compiled suspend lambda taking the value. */
    @JvmStatic
    suspend fun collectLatest(flow: Flow<Any?>, block: Any) {
        @Suppress("UNCHECKED_CAST")
        flow.collectLatest(block as suspend (Any?) -> Unit)
    }
}
