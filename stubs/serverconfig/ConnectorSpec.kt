// Stand-in for a renamed server-library connector description: the members this app reads.
package serverconfig

interface ConnectorSpec {
    val type: ConnectorType
}
