// Stand-in for a renamed data-store internal (a file-backed store): the members this app calls.
package store

interface PersistentStore {
    /** Reads the stored state; [cached] allows the cached copy. */
    suspend fun readState(cached: Boolean): Any?

    fun coordinator(): Coordinator

    interface Coordinator {
        suspend fun version(): Int
    }
}
