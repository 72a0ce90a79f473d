// Stand-in for a renamed server-library engine settings: the members this app calls.
package engine

import kotlin.coroutines.CoroutineContext

interface EngineSettings {
    val engineContext: CoroutineContext
    val userContext: CoroutineContext
    val pipeline: Pipeline

    fun applicationProvider(): Any?

    interface Pipeline {
        suspend fun execute(call: ServerCall)
    }
}
