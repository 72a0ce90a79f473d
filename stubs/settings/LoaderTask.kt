// Stand-in for a renamed UI-toolkit compiled suspend lambda run in a node's scope. Not available in this build.
package settings

import kotlin.coroutines.Continuation

class LoaderTask(@JvmField val owner: Any?, @JvmField val completion: Continuation<Any?>?, @JvmField val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? =
        throw UnsupportedOperationException("UI toolkit nodes are not part of this build")
}
