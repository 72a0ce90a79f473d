// Joins the renamed flows.MutableFlow to kotlinx.coroutines' MutableStateFlow, for Java callers.
package flows

import kotlinx.coroutines.flow.MutableStateFlow

interface MutableFlow : MutableStateFlow<Any?>
