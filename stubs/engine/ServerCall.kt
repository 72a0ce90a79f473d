// Stand-in for a renamed server-library call: what it was made from and its pipelines.
package engine

import kotlin.coroutines.CoroutineContext

class ServerCall(
    @JvmField val application: application.ServerApplication,
    @JvmField val connection: connection.ServerConnection,
    @JvmField val head: Any?,
    @JvmField val output: Any?,
    @JvmField val engineContext: CoroutineContext,
    @JvmField val userContext: CoroutineContext,
    @JvmField val input: Any?,
    @JvmField val localAddress: Any?,
    @JvmField val remoteAddress: Any?,
    @JvmField val coroutineContext: CoroutineContext,
) {
    @JvmField
    val pipelines = Pipelines()

    class Pipelines {
        @JvmField
        val send = SendPipeline()

        @JvmField
        val connection = Connection()
    }

    /** The phases of the send pipeline and what each runs. */
    class SendPipeline {
        private val phases = ArrayList<phase.Phase>()
        private val interceptors = HashMap<phase.Phase, MutableList<suspend () -> Any?>>()

        /**
         * Appends when the reference phase is unknown, where Ktor's pipeline throws
         * InvalidPhaseException.
         */
        fun insertPhaseBefore(reference: phase.Phase, phase: phase.Phase) {
            val index = phases.indexOf(reference)
            if (index < 0) phases.add(phase) else phases.add(index, phase)
        }

        /**
         * Accepts an unregistered phase, where Ktor throws InvalidPhaseException.
         */
        fun intercept(phase: phase.Phase, block: suspend () -> Any?) {
            interceptors.getOrPut(phase) { ArrayList() }.add(block)
        }
    }

    class Connection {
        @JvmField
        val writer = Releasable()

        @JvmField
        val reader = Releasable()
    }

    class Releasable {
        var released = false
            private set

        fun release() {
            released = true
        }
    }
}
