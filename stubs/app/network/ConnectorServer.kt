// Stand-in for Ktor CIO's per-connector server handle (renamed app.network.ConnectorServer): the members EngineStartCoroutine reads.
package app.network

import io.ktor.network.sockets.ServerSocket
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

class ConnectorServer(
    val rootJob: Job,
    val acceptJob: Job,
    val serverSocket: Deferred<ServerSocket>,
)
