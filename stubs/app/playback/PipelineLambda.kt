// Stand-in for a renamed server-library compiled suspend lambda intercepting a pipeline. Not available in this build.
package app.playback

import kotlin.coroutines.Continuation

class PipelineLambda(@JvmField val arity: Int, @JvmField val completion: Continuation<Any?>?) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(context: Any?, subject: Any?): Any? =
        throw UnsupportedOperationException("server library pipelines are not part of this build")
}
