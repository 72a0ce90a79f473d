/*
 * Maps kind to an engine action: 0 returns the result of start(), 1 joins reader() and returns
 * Unit, and any other value joins reader() and returns TRUE.
 */
package app.network

import kotlinx.coroutines.CoroutineScope

class StateCoroutine(
    val owner: PlaybackEngine,
    val kind: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                return owner.start()
            }
            1 -> {
                owner.reader().join()
                return Unit
            }
            else -> {
                val coordinator = owner.reader()
                coordinator.join()
                return java.lang.Boolean.TRUE
            }
        }
    }
}
