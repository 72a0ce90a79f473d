// Stand-in for a renamed server-library compiled suspend lambda intercepting a pipeline phase. Not available in this build.
package engine

import kotlin.coroutines.Continuation

class PipelineInterceptor(@JvmField val arity: Int, @JvmField val kind: Int, @JvmField val completion: Continuation<Any?>?) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(context: Any?, subject: Any?): Any? =
        throw UnsupportedOperationException("server library pipelines are not part of this build")
}
