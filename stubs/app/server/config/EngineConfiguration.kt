// Stand-in for a renamed Ktor engine configuration: the members this app calls.
package app.server.config

import app.server.engine.ConnectorConfig

class EngineConfiguration {
    val connectors = ArrayList<ConnectorConfig>()
}
