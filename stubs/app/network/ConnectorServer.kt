// Stand-in for a renamed server-library running connector: what it holds.
package app.network

import io.ktor.network.sockets.ServerSocket
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

class ConnectorServer(
    /** Completes with the bound socket, or fails when binding fails. */
    @JvmField val serverSocket: Deferred<ServerSocket>,
    /** Accepts connections. */
    @JvmField val acceptJob: Job,
    /** Parent of the connector's work. */
    @JvmField val rootJob: Job,
)
