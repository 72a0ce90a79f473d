// Stand-in for a renamed server-library connector description with the port actually bound: what it holds.
package serverconfig

class ConnectorWithPort(@JvmField val spec: ConnectorSpec, @JvmField val port: Int) : ConnectorSpec by spec
