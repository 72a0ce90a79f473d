// Stand-in for a renamed UI-toolkit compiled suspend lambda: runs a block on a receiver while holding a mutation lock.
package mutation

import kotlin.coroutines.Continuation
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MutateBlock(
    private val priority: MutationPriority,
    private val lock: Mutex,
    private val block: suspend (Any?) -> Any?,
    private val receiver: Any?,
    private val completion: Continuation<Any?>?,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = lock.withLock { block(receiver) }
}
