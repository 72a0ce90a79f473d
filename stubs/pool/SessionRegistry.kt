// Stand-in for a library's pooled-session registry (renamed package): the members this app calls.
package pool

import java.io.Closeable
import java.util.Date

/** One open connection of a pooled session. */
class CastSessionHolder(@JvmField val resource: Closeable)

/** A pooled session: its open connections and its state (-1 once closed). */
class PooledSession {
    @JvmField
    val connections: MutableMap<Any?, CastSessionHolder> = LinkedHashMap()

    @JvmField
    @Volatile
    var state: Int = 0
}

/** A registered session and when it was last used. */
class SessionEntry(
    @JvmField val session: PooledSession,
    @JvmField var lastUsed: Date,
)

object SessionRegistry {
    /** Sessions by key; guarded by this map's monitor. */
    @JvmField
    val sessions: MutableMap<Any?, SessionEntry> = LinkedHashMap()
}
