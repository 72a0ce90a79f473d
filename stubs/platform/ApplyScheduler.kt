// Stand-in for a renamed UI-toolkit snapshot-apply scheduler: the members this app reads.
package platform

import java.util.concurrent.atomic.AtomicBoolean

object ApplyScheduler {
    /** Set while an apply is scheduled. */
    @JvmField
    val pending = AtomicBoolean(false)
}
