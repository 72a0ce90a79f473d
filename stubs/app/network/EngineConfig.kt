// Stand-in for a renamed server-library engine configuration: what it holds.
package app.network

import serverconfig.ConnectorSpec

class EngineConfig(@JvmField val connectors: List<ConnectorSpec>)
