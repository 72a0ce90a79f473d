// Stand-in for a renamed server-library JVM shutdown hook: stops the engine.
package engine

class ShutdownHook(private val engine: ServerEngine) : Thread() {
    override fun run() {
        engine.stop()
    }
}
