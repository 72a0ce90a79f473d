// Stand-in for a renamed UI-toolkit recomposer loop: the members this app calls.
package runtime

import androidx.compose.runtime.MonotonicFrameClock
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

interface RecomposeLoop {
    val parentJob: Job
    val frameContext: CoroutineContext

    suspend fun run(clock: MonotonicFrameClock, block: () -> Unit)

    fun recompose()
}
