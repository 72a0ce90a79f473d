// Stand-in for Glide's pooled key (renamed): the members this app calls.
package app.pool

interface PoolKey {
    /** Returns the key to its pool. */
    fun recycle()
}
