// Joins the short name flow.FlowSource to kotlinx.coroutines.flow's MutableStateFlow (Java callers need a class).
package flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class FlowSource(private val state: MutableStateFlow<Any?>) : MutableStateFlow<Any?> by state {
    /** The state flow's update step: a null [expect] sets [value] outright, otherwise only while the flow holds [expect]. */
    fun set(expect: Any?, value: Any?): Boolean {
        if (expect == null) {
            state.value = value
            return true
        }
        return state.compareAndSet(expect, value)
    }
}
