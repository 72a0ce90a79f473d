// Stand-in for a renamed UI-toolkit flow collector counting three kinds of interactions. Not available in this build.
package handlers

import kotlinx.coroutines.flow.FlowCollector

class MultiCollector(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val owner: Any?,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) =
        throw UnsupportedOperationException("UI toolkit interactions are not part of this build")
}
