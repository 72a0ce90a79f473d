// Stand-in for kotlinx.coroutines' MutableStateFlow, its factory and its read-only view under renamed names: joined to the real types.
@file:OptIn(kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi::class)

package flow

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A MutableStateFlow of any value. */
interface FlowSource : MutableStateFlow<Any?> {
    /** The state flow's update step: a null [expect] sets [value] outright, otherwise only while the flow holds [expect]. */
    fun set(expect: Any?, value: Any?): Boolean
}

object FlowBuilder {
    /** MutableStateFlow(value). */
    @JvmStatic
    fun flowOf(value: Any?): FlowSource = StateSource(MutableStateFlow(value))
}

private class StateSource(private val flow: MutableStateFlow<Any?>) : FlowSource, MutableStateFlow<Any?> by flow {
    override fun set(expect: Any?, value: Any?): Boolean {
        if (expect == null) {
            flow.value = value
            return true
        }
        return flow.compareAndSet(expect, value)
    }
}

/** The read-only view of [source] (asStateFlow). */
class DispatcherKey(private val source: FlowSource) : StateFlow<Any?> by source
