// Stand-in for a renamed Ktor engine connector configuration: host and port.
package app.server.engine

class ConnectorConfig(val host: String, val port: Int)
