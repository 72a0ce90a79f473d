// Stand-in for a renamed UI-toolkit compiled suspend lambda handling each observed value. Not available in this build.
package lazyitems

import kotlin.coroutines.Continuation

class ListenerCollector(@JvmField val owner: Any?, @JvmField val completion: Continuation<Any?>?) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? =
        throw UnsupportedOperationException("UI toolkit lazy lists are not part of this build")
}
