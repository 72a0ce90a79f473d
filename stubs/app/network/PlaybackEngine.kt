// Stand-in for Ktor's CIO server engine (renamed app.network.PlaybackEngine): the members EngineStartCoroutine and StateCoroutine call.
package app.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import serverconfig.ConnectorSpec
import serverconfig.EngineEnvironment

abstract class PlaybackEngine {
    /** The engine's configuration: the connectors it listens on. */
    class Configuration(val connectors: List<ConnectorSpec>)

    abstract val playbackConfig: Configuration

    abstract fun start(): Any?

    /** The job that runs the server until it stops. */
    abstract fun reader(): Job

    /** Starts listening on one connector in [scope]. */
    abstract fun startConnector(scope: CoroutineScope, spec: ConnectorSpec): ConnectorServer

    /** Runs the application's stop steps before the connectors' jobs end. */
    abstract fun prepareStop(environment: EngineEnvironment)
}
