// Stand-in for a renamed UI-toolkit context-menu request: completes with the user's choice.
package contextmenu

import kotlinx.coroutines.Deferred

interface ContextMenuRequest {
    val result: Deferred<Any?>
}
