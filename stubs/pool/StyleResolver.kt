// Stand-in for a library's network-quality sampler and pooled-session timers (renamed package pool.StyleResolver): the members this app calls.
package pool

import android.os.Handler
import android.os.Looper
import app.view.tasks.DeferredActionRunnable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

object StyleResolver {
    /** Request outcomes counted since the last stats pass. */
    @JvmField
    val successCount = AtomicInteger()

    @JvmField
    val slowCount = AtomicInteger()

    @JvmField
    val failureCount = AtomicInteger()

    /** Adjustments waiting for the stats pass to keep or undo them, by key. */
    @JvmField
    val pendingAdjustments: MutableMap<Any, Int> = ConcurrentHashMap()

    /** Current level per key. */
    @JvmField
    val levels: MutableMap<Any, Int> = ConcurrentHashMap()

    @JvmField
    val handler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

    @JvmField
    val statsTask: Runnable = DeferredActionRunnable(4)

    @JvmField
    val cleanupTask: Runnable = DeferredActionRunnable(5)

    /** Adds [delta] to the level of [key]. */
    @JvmStatic
    fun adjust(key: Any, delta: Int) {
        levels.merge(key, delta, Int::plus)
    }
}
