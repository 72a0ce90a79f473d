// Joins the short name flow.DispatcherKey to kotlinx.coroutines.flow's read-only view of a state flow (asStateFlow).
package flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class DispatcherKey(source: FlowSource) : StateFlow<Any?> by source.asStateFlow()
