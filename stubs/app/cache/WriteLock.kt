// Stand-in for Glide's disk cache write lock (renamed): a lock and the number of threads that want it.
package app.cache

import java.util.concurrent.locks.ReentrantLock

class WriteLock {
    val lock = ReentrantLock()
    var interestedThreads: Int = 0
}
