// Stand-in for a renamed server-library holder of the engine logger.
package engine

object EngineLogging {
    @JvmField
    val logger: java.util.logging.Logger = java.util.logging.Logger.getLogger("io.ktor.server")
}
