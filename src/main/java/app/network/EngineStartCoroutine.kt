/*
 * Two suspend lambdas that run inside a coroutine scope. EngineStartCoroutine starts every
 * configured connector, waits for each socket to bind, and publishes the resolved connector list
 * through channel. It then completes connector and suspends until session finishes, after which it
 * cancels the accept jobs, runs prepareStop on the config dispatcher and joins the root jobs.
 * InputSessionCoroutine starts collecting field changes, and trigger events when a trigger is
 * given, into the bridge. It then hands startInput a request factory, and since it returns Nothing
 * it never returns normally.
 */
package app.network

import content.ContentConfig
import flow.TriggerFlow
import io.ktor.network.sockets.InetSocketAddress
import io.ktor.network.sockets.ServerSocket
import ime.InputOptions
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import platform.TextInputSession
import platform.ViewSettings
import serverconfig.ConnectorSpec
import serverconfig.ConnectorType
import serverconfig.ConnectorWithPort
import serverconfig.EngineEnvironment
import textfield.CursorController
import textfield.FieldState
import textfield.InputMethodBridge
import textfield.InputRequestFactory
import textfield.LayoutState

class EngineStartCoroutine(
    val engine: PlaybackEngine,
    val channel: CompletableDeferred<List<ConnectorSpec>>,
    val session: CompletableJob,
    val connector: CompletableDeferred<Unit>,
    val config: CoroutineDispatcher,
    val handler: EngineEnvironment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val entries = engine.playbackConfig.connectors
        val failures = ArrayList<ConnectorServer>(entries.size)
        try {
            // An HTTPS connector fails the whole start before any server exists, so the catch
            // cancels nothing but still fails session and connector.
            val any = entries.any { it.type == ConnectorType.HTTPS }
            if (any) {
                throw UnsupportedOperationException("CIO Engine does not currently support HTTPS. Please consider using a different engine if you require HTTPS")
            }

            val sockets = ArrayList<Pair<ConnectorSpec, ConnectorServer>>(entries.size)
            for (e in entries) {
                val server = engine.startConnector(scope, e)
                // Each server is recorded as soon as it starts, so a later failed start or await
                // still cancels it in the catch.
                failures.add(server)
                sockets.add(e to server)
            }

            val bound = ArrayList<Pair<ConnectorSpec, ServerSocket>>(sockets.size)
            for ((e, server) in sockets) {
                // Binds are awaited in configuration order, and any failed bind jumps to the
                // catch, which also cancels servers that already bound.
                bound.add(e to server.serverSocket.await())
            }

            // Connectors bound to an ephemeral port report the port actually assigned
            val addresses = ArrayList<ConnectorSpec>(bound.size)
            for ((e, socket) in bound) {
                // A socket bound to port 54321 yields ConnectorWithPort(e, 54321), while a
                // non-Inet local address leaves the spec unchanged.
                val port = (socket.localAddress as? InetSocketAddress)?.port
                addresses.add(if (port != null) ConnectorWithPort(e, port) else e)
            }

            // Channel is completed only after every connector has bound, never with a partial
            // list.
            channel.complete(addresses)
        } catch (cause: Throwable) {
            for (server in failures) {
                server.rootJob.cancel()
            }
            // Both deferreds fail with the same cause so anything awaiting them sees the error
            // instead of suspending, and the rethrow propagates it to the scope.
            session.completeExceptionally(cause)
            connector.completeExceptionally(cause)
            throw cause
        }

        connector.complete(Unit)
        // Connector is completed only on success, then this coroutine suspends here until the
        // session job finishes.
        session.join()

        for (server in failures) {
            // Accept jobs are cancelled before prepareStop runs, and root jobs are joined only
            // afterwards.
            server.acceptJob.cancel()
        }
        withContext(config) {
            engine.prepareStop(handler)
        }
        // Despite its name, failures holds every started server, so this waits for all root jobs.
        failures.map { it.rootJob }.joinAll()
    }
}

class InputSessionCoroutine(
    val trigger: TriggerFlow?,
    val fieldState: FieldState,
    val layoutState: LayoutState,
    val bridge: InputMethodBridge,
    val inputSession: TextInputSession,
    val options: InputOptions,
    val onAction: (Any?) -> Unit,
    val contentConfig: ContentConfig,
    val viewSettings: ViewSettings,
    val callback: (Any?) -> Unit
) : suspend (CoroutineScope) -> Nothing {

    override suspend fun invoke(scope: CoroutineScope): Nothing {
        // UNDISPATCHED runs collectChanges right away up to its first suspension, so collection is
        // underway before startInput is called.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            fieldState.collectChanges(bridge)
        }
        if (trigger != null) {
            scope.launch {
                trigger.collectInto(bridge)
            }
        }
        val controller = CursorController(fieldState, layoutState, bridge, scope)
        inputSession.startInput(
            InputRequestFactory(fieldState, options, bridge, onAction, controller, layoutState, contentConfig, viewSettings, callback)
        )
    }
}
