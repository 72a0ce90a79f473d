// Stand-in for a renamed UI-toolkit flow collector over interactions. Not available in this build.
package collectors

import kotlinx.coroutines.flow.FlowCollector

class CollectorStep(@JvmField val state: Any?, @JvmField val owner: Any?, @JvmField val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) =
        throw UnsupportedOperationException("UI toolkit interactions are not part of this build")
}
