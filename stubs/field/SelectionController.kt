// Stand-in for a renamed UI-toolkit text selection controller: the members this app calls.
package field

import kotlinx.coroutines.CoroutineScope

interface SelectionController {
    val enabled: Boolean

    fun onTextChanged(filter: ChangeFilter, value: Any?, lastLength: kotlin.jvm.internal.Ref.IntRef, scope: CoroutineScope, visibility: androidx.compose.runtime.State<*>)
}
