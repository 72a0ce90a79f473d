// Joins the short name flow.FlowBuilder.flowOf to kotlinx.coroutines.flow's MutableStateFlow(value).
package flow

import kotlinx.coroutines.flow.MutableStateFlow

object FlowBuilder {
    @JvmStatic
    fun flowOf(value: Any?): FlowSource = FlowSource(MutableStateFlow(value))
}
