// Stand-in for kotlin-reflect's per-class cache base (renamed package): the members this app calls.
package app.typecache

/** A value computed once per class and kept for later lookups. */
abstract class ClassCache<T> {
    abstract operator fun get(c: Class<*>): T
}
