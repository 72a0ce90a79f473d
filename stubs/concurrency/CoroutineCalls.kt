// Stand-in for a renamed holder of kotlinx.coroutines calls (coroutineScope, isActive, delay, awaitCancellation): the members this app calls.
package concurrency

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

object CoroutineCalls {
    /** coroutineScope(block); the block is a compiled suspend lambda. */
    @JvmStatic
    suspend fun runScoped(block: Any): Any? {
        @Suppress("UNCHECKED_CAST")
        return kotlinx.coroutines.coroutineScope(block as suspend CoroutineScope.() -> Any?)
    }

    @JvmStatic
    fun isActive(context: CoroutineContext): Boolean = context.isActive

    @JvmStatic
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    @JvmStatic
    suspend fun awaitCancellation(): Nothing = kotlinx.coroutines.awaitCancellation()
}
