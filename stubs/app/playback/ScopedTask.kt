// Stand-in for a renamed library compiled suspend lambda run in its own scope. Not available in this build.
package app.playback

import kotlin.coroutines.Continuation

class ScopedTask(@JvmField val channel: Any?, @JvmField val completion: Continuation<Any?>?, @JvmField val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? =
        throw UnsupportedOperationException("library channel work is not part of this build")
}
