// Stand-in for a renamed server-library engine: the members its shutdown hook calls.
package engine

interface ServerEngine {
    fun stop()
}
