// Stand-in for Ktor's engine connector config (renamed serverconfig.*): the members EngineStartCoroutine uses.
package serverconfig

interface ConnectorSpec {
    val type: ConnectorType
}

class ConnectorType(val name: String) {
    companion object {
        @JvmField val HTTP = ConnectorType("HTTP")
        @JvmField val HTTPS = ConnectorType("HTTPS")
    }
}

/** A connector spec with the port that was actually bound. */
class ConnectorWithPort(val spec: ConnectorSpec, val port: Int) : ConnectorSpec {
    override val type: ConnectorType get() = spec.type
}

/** The application environment handed to the engine's stop step. */
interface EngineEnvironment
