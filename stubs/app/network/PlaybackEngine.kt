// Stand-in for a renamed server-library engine (the coroutine HTTP engine, under the app's renamed name): the members this app calls.
package app.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import serverconfig.ConnectorSpec
import serverconfig.EngineEnvironment

abstract class PlaybackEngine {
    /** The engine's settings. */
    abstract val playbackConfig: EngineConfig

    /** Starts the engine (StateCoroutine kind 0 returns its result). */
    abstract fun start(): Any?

    /** The job that runs the server until it stops. */
    abstract fun reader(): Job

    /** Starts serving [spec] in [scope]. */
    abstract fun startConnector(scope: CoroutineScope, spec: ConnectorSpec): ConnectorServer

    /** Announces to [environment] that the engine is about to stop. */
    abstract fun prepareStop(environment: EngineEnvironment)
}
