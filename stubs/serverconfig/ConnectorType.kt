// Stand-in for a renamed server-library connector type: the values this app reads.
package serverconfig

enum class ConnectorType { HTTP, HTTPS }
